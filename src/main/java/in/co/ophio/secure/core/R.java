package in.co.ophio.secure.core;

public final class R {
}
