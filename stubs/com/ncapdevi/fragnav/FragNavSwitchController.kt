// Stand-in for FragNav's FragNavSwitchController (not served): how a tab-history strategy asks for a tab switch.
package com.ncapdevi.fragnav

interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
