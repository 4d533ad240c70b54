// Stand-in for an internal of the Braze SDK (not served) under its short name: a server response.
package com.braze.models.response;

public class d_2 {
}
