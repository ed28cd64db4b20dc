/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.multilingual;

import java.util.ListResourceBundle;

public abstract class ResListResourceBundle extends ListResourceBundle {
}
