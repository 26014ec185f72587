/*
 * Declares an empty final class with no members or behavior.
 */
package com.bradefen.ui.login;

public final class LoginModuleHolder {
}
