// Stand-in for an internal of the Braze SDK (not served) under its short name: only the model type that LoginActionSupplier kind 2 casts to and hands to com.braze.storage.t_2.b, so it holds nothing; none in this stand-in.
package com.braze.models;

public class i_2 {

}
