package com.meltatia.visiontek;

public final class R {
    private R() {}
}
