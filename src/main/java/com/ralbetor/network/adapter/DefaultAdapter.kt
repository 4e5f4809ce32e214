/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ralbetor.network.adapter

class DefaultAdapter
