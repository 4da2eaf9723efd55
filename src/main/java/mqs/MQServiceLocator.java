/*
 * Builds client proxies for the MQService web service on top of the Axis client Service. Two ports
 * are kept, each with an endpoint address and a WSDD port name held in changeable instance fields.
 * The typed getters turn the stored address into a URL and build a stub bound to this locator. The
 * generic getPort and setEndpointAddress methods dispatch on the port name to those same fields. A
 * changed address affects only stubs created afterwards, because each stub gets its URL when it is
 * built.
 */
package mqs;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class MQServiceLocator extends Service implements MQService {

    public MQServiceLocator() {
    }


    public MQServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public MQServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for MQServiceSoap
    private String MQServiceSoap_address = "http://localhost:1170/MQService/MQService.asmx";

    public String getMQServiceSoapAddress() {
        return MQServiceSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String MQServiceSoapWSDDServiceName = "MQServiceSoap";

    public String getMQServiceSoapWSDDServiceName() {
        return MQServiceSoapWSDDServiceName;
    }

    public void setMQServiceSoapWSDDServiceName(String name) {
        MQServiceSoapWSDDServiceName = name;
    }

    /**
     * The stored address is parsed on every call, so a value set through
     * setMQServiceSoapEndpointAddress is picked up here; a malformed address comes out as a
     * ServiceException wrapping the MalformedURLException.
     */
    public MQServiceSoap_PortType getMQServiceSoap() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(MQServiceSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getMQServiceSoap(endpoint);
    }

    public MQServiceSoap_PortType getMQServiceSoap(URL portAddress) throws ServiceException {
        try {
            // The stub gets this locator as its service, and the port name is read from the field
            // at the moment the stub is created.
            MQServiceSoap_BindingStub _stub = new MQServiceSoap_BindingStub(portAddress, this);
            _stub.setPortName(getMQServiceSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // A failure to build the stub gives null rather than an exception, so callers of
            // either getMQServiceSoap overload must check for null.
            return null;
        }
    }

    /**
     * Nothing is checked here; a bad URL fails only later, when getMQServiceSoap parses it.
     */
    public void setMQServiceSoapEndpointAddress(String address) {
        MQServiceSoap_address = address;
    }


    // Use to get a proxy class for MQServiceSoap12
    private String MQServiceSoap12_address = "http://localhost:1170/MQService/MQService.asmx";

    public String getMQServiceSoap12Address() {
        return MQServiceSoap12_address;
    }

    // The WSDD service name defaults to the port name.
    private String MQServiceSoap12WSDDServiceName = "MQServiceSoap12";

    public String getMQServiceSoap12WSDDServiceName() {
        return MQServiceSoap12WSDDServiceName;
    }

    public void setMQServiceSoap12WSDDServiceName(String name) {
        MQServiceSoap12WSDDServiceName = name;
    }

    public MQServiceSoap_PortType getMQServiceSoap12() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(MQServiceSoap12_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getMQServiceSoap12(endpoint);
    }

    public MQServiceSoap_PortType getMQServiceSoap12(URL portAddress) throws ServiceException {
        try {
            // This port builds a MQServiceSoap12Stub but hands it back through the same
            // MQServiceSoap_PortType interface as the other port.
            MQServiceSoap12Stub _stub = new MQServiceSoap12Stub(portAddress, this);
            _stub.setPortName(getMQServiceSoap12WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    /**
     * Like the SOAP setter, this stores the string unchecked for the next getMQServiceSoap12 call.
     */
    public void setMQServiceSoap12EndpointAddress(String address) {
        MQServiceSoap12_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches the port type itself or any supertype such as Remote, and builds the SOAP
            // stub at the address stored at this moment.
            if (MQServiceSoap_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                MQServiceSoap_BindingStub _stub = new MQServiceSoap_BindingStub(new URL(MQServiceSoap_address), this);
                _stub.setPortName(getMQServiceSoapWSDDServiceName());
                return _stub;
            }
            if (MQServiceSoap_PortType.class.isAssignableFrom(serviceEndpointInterface)) {
                MQServiceSoap12Stub _stub = new MQServiceSoap12Stub(new URL(MQServiceSoap12_address), this);
                _stub.setPortName(getMQServiceSoap12WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure here, including a malformed stored address, is rethrown wrapped in
            // ServiceException.
            throw new ServiceException(t);
        }
        // Reached when the requested interface is not MQServiceSoap_PortType or one of its
        // supertypes, for example an unrelated remote interface.
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // With no port name given, the lookup falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace is ignored: any QName whose local part
        // is MQServiceSoap selects this port.
        if ("MQServiceSoap".equals(inputPortName)) {
            return getMQServiceSoap();
        }
        if ("MQServiceSoap12".equals(inputPortName)) {
            return getMQServiceSoap12();
        }
        else  {
            // An unknown local name falls back to interface matching, and the full QName is then
            // set on the stub as its port name.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://tempuri.org/", "MQService");
    }

    /**
     * Created on the first getPorts call and reused after that; it holds the two port QNames, both
     * in the tempuri namespace.
     */
    private HashSet ports = null;

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://tempuri.org/", "MQServiceSoap"));
            ports.add(new QName("http://tempuri.org/", "MQServiceSoap12"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        // The port name must match exactly, case included; any other string, null among them, ends
        // in ServiceException.
        if ("MQServiceSoap".equals(portName)) {
            setMQServiceSoapEndpointAddress(address);
        }
        else
        if ("MQServiceSoap12".equals(portName)) {
            setMQServiceSoap12EndpointAddress(address);
        }
        else
        {
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is passed on, so the namespace does not matter; a null portName
        // throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
