package in.co.selnovo.secure.core;

public final class R {
}
