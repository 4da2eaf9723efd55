/*
 * Provides all three MQServiceSoap_PortType operations, each returning null whatever user and
 * assembly strings are passed, so any caller receives no data back.
 */
package mqs;

import java.rmi.RemoteException;

public class MQServiceSoap_BindingImpl implements MQServiceSoap_PortType{

    @Override
    public String availableUsageLimit(String objUser, String assembly) throws RemoteException {
        return null;
    }

    @Override
    public String getUsageDetails(String objUser, String assembly) throws RemoteException {
        return null;
    }

    @Override
    public String getSubscriptionValidity(String objUser, String assembly) throws RemoteException {
        return null;
    }
}
