package app.core;

/** A crew entry of TMDB credits: name, job (role) and profile photo address. */
public final class CrewMember {
    public final String name;
    public final String role;
    public final String photoUrl;

    public CrewMember(String name, String role, String photoUrl) {
        this.name = name;
        this.role = role;
        this.photoUrl = photoUrl;
    }
}
