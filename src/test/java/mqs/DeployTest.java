/*
 * Runs an in-process Axis server and deploys deploy.wsdd to it. It then checks that both client
 * bindings reach the deployed service at /axis/services/<port name>. For each of the three
 * operations, the test asserts a null return and reads the last raw response to confirm it is
 * wrapped in <Operation>Result. The server is always stopped at the end.
 */
package mqs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.client.AdminClient;
import org.apache.axis.client.Stub;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.axis.utils.Options;
import org.junit.Test;

public class DeployTest {

    @Test
    public void deployedDescriptorHandsEachBindingsCallsToItsImplementation() throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        // The base server configuration is read from Axis's own package resources.
        server.setMyConfig(new FileProvider(AxisServer.class.getResourceAsStream("server-config.wsdd")));
        // Port 0 picks a free port, and the server listens on loopback only.
        server.setServerSocket(new ServerSocket(0, 0, InetAddress.getLoopbackAddress()));
        // The argument makes the server thread a daemon.
        server.start(true);
        try {
            String port = String.valueOf(server.getServerSocket().getLocalPort());
            // Deployment must finish before any call is made, or the services would not exist yet.
            new AdminClient().process(new Options(new String[] {"-p", port}), getClass().getResourceAsStream("deploy.wsdd"));
            String services = "http://localhost:" + port + "/axis/services/";
            MQServiceLocator locator = new MQServiceLocator();
            locator.setEndpointAddress("MQServiceSoap", services + "MQServiceSoap");
            locator.setEndpointAddress("MQServiceSoap12", services + "MQServiceSoap12");
            for (MQServiceSoap_PortType binding : new MQServiceSoap_PortType[] {locator.getMQServiceSoap(), locator.getMQServiceSoap12()}) {
                // A null return alone cannot show which handler answered, so the raw response is
                // checked right after each call.
                assertNull(binding.availableUsageLimit("alice", "Foo.dll"));
                assertAnsweredIn(binding, "AvailableUsageLimitResult");
                assertNull(binding.getUsageDetails("alice", "Foo.dll"));
                assertAnsweredIn(binding, "GetUsageDetailsResult");
                assertNull(binding.getSubscriptionValidity("alice", "Foo.dll"));
                assertAnsweredIn(binding, "GetSubscriptionValidityResult");
            }
        }
        finally {
            // Stopping in finally frees the socket even when an assertion fails.
            server.stop();
        }
    }

    /** Axis answers an operation that the descriptor leaves unmapped too, but in <Operation>Return. */
    private static void assertAnsweredIn(MQServiceSoap_PortType binding, String result) throws Exception {
        // _getCall holds only the most recent call, so this must run directly after the operation
        // it checks.
        String response = ((Stub) binding)._getCall().getResponseMessage().getSOAPPartAsString();
        assertTrue(response, response.contains(result));
    }
}
