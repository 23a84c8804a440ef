package com.dalralix.virtualrace.databinding;
