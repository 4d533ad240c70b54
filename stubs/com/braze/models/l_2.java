// Stand-in for a Braze SDK model under its short name (not served): a model the SDK's managers
// are handed; no Braze model is made here.
package com.braze.models;

public class l_2 {
}
