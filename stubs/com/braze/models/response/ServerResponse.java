// Stand-in for an internal of the Braze SDK (not served): a server response.
package com.braze.models.response;

public class ServerResponse {
}
