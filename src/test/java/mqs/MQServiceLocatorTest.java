/*
 * Starts MQServiceStandIn once for the whole class on a free port. Before each test, a new locator
 * is pointed at it, using the port name for the SOAP 1.1 binding and the QName for the 1.2
 * binding. The tests cover round trips on both bindings, the address getters, rejection of an
 * unknown port name, a malformed address failing only when a port is built, lookup by name or
 * interface, and a RemoteException when nothing is listening.
 */
package mqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.MQServiceStandIn;

public class MQServiceLocatorTest {
    private static HttpServer standIn;
    private static String address;
    private MQServiceLocator locator;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = MQServiceStandIn.start(0);
        // This path must match the context that MQServiceStandIn serves.
        address = "http://localhost:" + standIn.getAddress().getPort() + "/MQService/MQService.asmx";
    }

    @AfterClass
    public static void stopStandIn() {
        // Zero means the server stops without waiting for exchanges in progress.
        standIn.stop(0);
    }

    @Before
    public void pointLocatorAtStandIn() throws ServiceException {
        // A fresh locator per test matters because some tests overwrite its addresses.
        locator = new MQServiceLocator();
        locator.setEndpointAddress("MQServiceSoap", address);
        // The QName overload is used here so that both setter forms are covered.
        locator.setEndpointAddress(new QName("http://tempuri.org/", "MQServiceSoap12"), address);
    }

    @Test
    public void eachBindingAnswersTheThreeOperations() throws Exception {
        for (MQServiceSoap_PortType port : new MQServiceSoap_PortType[] {locator.getMQServiceSoap(), locator.getMQServiceSoap12()}) {
            assertEquals("AvailableUsageLimit: no subscription for alice on Foo.dll", port.availableUsageLimit("alice", "Foo.dll"));
            assertEquals("GetUsageDetails: no subscription for bob on Bar.dll", port.getUsageDetails("bob", "Bar.dll"));
            assertEquals("GetSubscriptionValidity: no subscription for a&b on <c>", port.getSubscriptionValidity("a&b", "<c>"));
        }
    }

    @Test
    public void addressesMoveByNameAndQNameAndAreCheckedWhenAPortIsBuilt() throws Exception {
        assertEquals(address, locator.getMQServiceSoapAddress());
        assertEquals(address, locator.getMQServiceSoap12Address());
        try {
            // An unknown port name is rejected as soon as the address is set.
            locator.setEndpointAddress("MQServiceSoap13", address);
            throw new AssertionError("unknown port name accepted");
        }
        catch (ServiceException expected) {
        }
        // The setter accepts the malformed string; the ServiceException appears only when
        // getMQServiceSoap builds the port.
        locator.setEndpointAddress("MQServiceSoap", "not a url");
        try {
            locator.getMQServiceSoap();
            throw new AssertionError("malformed address accepted");
        }
        catch (ServiceException expected) {
        }
    }

    @Test
    public void portsAreLookedUpByNameOrInterface() throws Exception {
        // The SOAP 1.1 name gives the base stub, not its SOAP 1.2 subclass.
        assertFalse(locator.getPort(new QName("MQServiceSoap"), MQServiceSoap_PortType.class) instanceof MQServiceSoap12Stub);
        assertTrue(locator.getPort(new QName("MQServiceSoap12"), MQServiceSoap_PortType.class) instanceof MQServiceSoap12Stub);
        QName other = new QName("urn:other", "Elsewhere");
        // A QName the service does not define still yields a binding stub for the interface,
        // carrying that QName as its port name.
        Remote relabelled = locator.getPort(other, MQServiceSoap_PortType.class);
        assertTrue(relabelled instanceof MQServiceSoap_BindingStub);
        assertEquals(other, ((Stub) relabelled).getPortName());
        try {
            // Asking by an interface that no port implements fails with ServiceException.
            locator.getPort(Remote.class);
            throw new AssertionError("port given for an interface the service lacks");
        }
        catch (ServiceException expected) {
        }
    }

    @Test(expected = RemoteException.class)
    public void noServerListeningGivesRemoteException() throws Exception {
        int closedPort;
        // The socket is bound and then closed so that the port is known to have had no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This uses the per-port setter rather than setEndpointAddress.
        locator.setMQServiceSoapEndpointAddress("http://localhost:" + closedPort + "/MQService/MQService.asmx");
        locator.getMQServiceSoap().availableUsageLimit("alice", "Foo.dll");
    }
}
