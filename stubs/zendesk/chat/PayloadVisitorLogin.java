/*
 * Stand-in for the chat SDK's visitor login payload, which no registry reached here serves:
 * what LoginDetails.forVisitor returns, keeping the seven values it is given.
 */
package zendesk.chat;

class PayloadVisitorLogin extends LoginDetails {
    final String accountKey, machineId, userAgent, sourceVersion, ref, title, url;

    PayloadVisitorLogin(String accountKey, String machineId, String userAgent, String sourceVersion,
                        String ref, String title, String url) {
        this.accountKey = accountKey;
        this.machineId = machineId;
        this.userAgent = userAgent;
        this.sourceVersion = sourceVersion;
        this.ref = ref;
        this.title = title;
        this.url = url;
    }
}
