// Stand-in for androidx.credentials' GetCredentialResponse (Credential Manager is not served here): the
// credential a sign-in request returned.
package androidx.credentials;

public final class GetCredentialResponse {
    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
