/*
 * Calls the MQService operations over SOAP 1.1 with Apache Axis. Each of the three public
 * operations passes its wire name to invoke. For every call, invoke builds a fresh Axis operation
 * description with two string inputs and a string result, then creates a document/literal wrapped
 * Call aimed at the stub's endpoint. MQServiceSoap12Stub reuses all of this and only overrides
 * getSOAPVersion.
 */
package mqs;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;

/**
 * Client stub for the SOAP 1.1 binding. Each operation is sent document/literal wrapped, as an
 * ASP.NET .asmx service expects, to the stub's endpoint.
 */
public class MQServiceSoap_BindingStub extends Stub implements MQServiceSoap_PortType {
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

    public MQServiceSoap_BindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // A null service is replaced here so that _createCall in invoke always has a service to
        // create its Call from.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        // Every call is sent to this URL.
        super.cachedEndpoint = endpointURL;
    }

    /** The SOAP version that this binding's messages are written in. */
    protected SOAPConstants getSOAPVersion() {
        // invoke reads this on each call, so the SOAP 1.2 subclass needs no other override.
        return SOAPConstants.SOAP11_CONSTANTS;
    }

    public String availableUsageLimit(String objUser, String assembly) throws RemoteException {
        return invoke("AvailableUsageLimit", objUser, assembly);
    }

    public String getUsageDetails(String objUser, String assembly) throws RemoteException {
        return invoke("GetUsageDetails", objUser, assembly);
    }

    public String getSubscriptionValidity(String objUser, String assembly) throws RemoteException {
        return invoke("GetSubscriptionValidity", objUser, assembly);
    }

    /** Sends {operation}(objUser, assembly) and returns {operation}Response/{operation}Result. */
    private String invoke(String operation, String objUser, String assembly) throws RemoteException {
        // The description is rebuilt on every call rather than cached.
        OperationDesc oper = new OperationDesc();
        oper.setName(operation);
        oper.addParameter(new QName(NAMESPACE, "objUser"), XSD_STRING, String.class, ParameterDesc.IN, false, false);
        oper.addParameter(new QName(NAMESPACE, "assembly"), XSD_STRING, String.class, ParameterDesc.IN, false, false);
        oper.setReturnType(XSD_STRING);
        oper.setReturnClass(String.class);
        // For example, GetUsageDetails is read back from a GetUsageDetailsResult element.
        oper.setReturnQName(new QName(NAMESPACE, operation + "Result"));
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        Call call;
        try {
            call = _createCall();
        }
        catch (ServiceException e) {
            // AxisFault is a RemoteException, so callers only ever see RemoteException.
            throw AxisFault.makeFault(e);
        }
        call.setOperation(oper);
        call.setTargetEndpointAddress(cachedEndpoint);
        // The port name is set only when the stub carries one; MQServiceLocatorTest shows getPort
        // labelling a stub with any QName it is given.
        if (cachedPortName != null) {
            call.setPortName(cachedPortName);
        }
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(NAMESPACE + operation);
        // Literal use needs no encoding style, no xsi:type attributes and no multi-ref elements,
        // so all three are turned off.
        call.setEncodingStyle(null);
        call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        call.setSOAPVersion(getSOAPVersion());
        call.setOperationName(new QName(NAMESPACE, operation));
        // The arguments go in the same order as the parameters added above: objUser first, then
        // assembly. The result can be null.
        return (String) call.invoke(new Object[] {objUser, assembly});
    }
}
