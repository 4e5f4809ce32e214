/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralbetor.base.data

public class BuyCarOrderExternalSyntheticBackport0 {
}
