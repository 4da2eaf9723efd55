/*
 * Implements the three MQServiceSoap_PortType operations; every one ignores its user and assembly
 * arguments and returns null, so callers must expect a null result.
 */
package mqs;

import java.rmi.RemoteException;

public class MQServiceSoap12Impl implements MQServiceSoap_PortType {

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
