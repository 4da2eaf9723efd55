/*
 * Declares a client factory for a web service with two ports, each returning an
 * MQServiceSoap_PortType proxy either at its stored address or at a URL the caller gives.
 */
package mqs;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface MQService extends Service {
    public String getMQServiceSoapAddress();

    public MQServiceSoap_PortType getMQServiceSoap() throws ServiceException;

    public MQServiceSoap_PortType getMQServiceSoap(URL portAddress) throws ServiceException;

    public String getMQServiceSoap12Address();

    public MQServiceSoap_PortType getMQServiceSoap12() throws ServiceException;

    public MQServiceSoap_PortType getMQServiceSoap12(URL portAddress) throws ServiceException;
}
