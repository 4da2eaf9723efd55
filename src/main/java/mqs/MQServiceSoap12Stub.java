package mqs;

import java.net.URL;

import org.apache.axis.AxisFault;
import org.apache.axis.soap.SOAPConstants;

/**
 * Client stub for the SOAP 1.2 binding: the same operations as the SOAP 1.1 stub, sent as SOAP 1.2.
 */
public class MQServiceSoap12Stub extends MQServiceSoap_BindingStub {

    public MQServiceSoap12Stub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service);
    }

    @Override
    protected SOAPConstants getSOAPVersion() {
        return SOAPConstants.SOAP12_CONSTANTS;
    }
}
