// Stand-in for the Flutter webview plugin's View API implementation under its short name (not served).
package zz;

public class i1_2 extends t0_2 {
}
