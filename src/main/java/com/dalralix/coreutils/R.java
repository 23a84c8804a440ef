package com.dalralix.coreutils;

public final class R {
}
