// Stand-in for the ExpectAnim animation library's ExpectAnim: the app only declares a field of it.
package com.github.florent37.expectanim;

public class ExpectAnim {
}
