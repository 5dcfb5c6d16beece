package app.core;

/** A cast entry of TMDB credits: actor name, character (role) and profile photo address. */
public final class CastMember {
    public final String name;
    public final String role;
    public final String photoUrl;

    public CastMember(String name, String role, String photoUrl) {
        this.name = name;
        this.role = role;
        this.photoUrl = photoUrl;
    }
}
