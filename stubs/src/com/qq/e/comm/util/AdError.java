/* Stand-in for the GDT ad SDK (not served): called members only. */
package com.qq.e.comm.util;

public class AdError {
}
