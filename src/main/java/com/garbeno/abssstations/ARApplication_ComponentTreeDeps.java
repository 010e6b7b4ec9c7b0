/*
 * An empty final class with no fields, methods or state of its own.
 */
package com.garbeno.abssstations;

public final class ARApplication_ComponentTreeDeps {
}
