/*
 * Remote interface of three operations, each taking a user string and an assembly string,
 * returning a String and declaring RemoteException.
 */
package mqs;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MQServiceSoap_PortType extends Remote {
    public String availableUsageLimit(String objUser, String assembly) throws RemoteException;
    public String getUsageDetails(String objUser, String assembly) throws RemoteException;
    public String getSubscriptionValidity(String objUser, String assembly) throws RemoteException;
}
