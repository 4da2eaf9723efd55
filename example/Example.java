import mqs.MQServiceLocator;
import mqs.MQServiceSoap_PortType;

/**
 * Asks both ports of MQService for a user's usage limit, usage details and subscription validity.
 * Usage: Example <user> <assembly> [base address]. With a base address, the ports are at
 * <base>MQServiceSoap and <base>MQServiceSoap12, as on an Axis server; else at the locator's default.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        MQServiceLocator locator = new MQServiceLocator();
        if (args.length > 2) {
            locator.setEndpointAddress("MQServiceSoap", args[2] + "MQServiceSoap");
            locator.setEndpointAddress("MQServiceSoap12", args[2] + "MQServiceSoap12");
        }
        print("SOAP 1.1", locator.getMQServiceSoap(), args[0], args[1]);
        print("SOAP 1.2", locator.getMQServiceSoap12(), args[0], args[1]);
    }

    private static void print(String binding, MQServiceSoap_PortType port, String user, String assembly) throws Exception {
        System.out.println(binding + " availableUsageLimit: " + port.availableUsageLimit(user, assembly));
        System.out.println(binding + " getUsageDetails: " + port.getUsageDetails(user, assembly));
        System.out.println(binding + " getSubscriptionValidity: " + port.getSubscriptionValidity(user, assembly));
    }
}
