package com.jalreren.clean
