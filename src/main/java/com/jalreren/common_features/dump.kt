/*
 * Declares an empty class with no members or behaviour.
 */
package com.jalreren.common_features

class dump
