/*
 * Stand-in (tests only, not part of the app): the SFTP server that DownloadSFTPTask fetches a new
 * version of the app from after a status 41, which cannot be reached here. It listens on the host
 * and port of the sftp_* settings in src/main/assets/dbt.properties (the host resolves through
 * stubs/hosts to 127.0.0.1), lets in only the user and password of those settings, and serves the
 * folder stubs/server/downloads, which holds the placeholder APK (apk/DBT.apk). StandInServer starts
 * it together with the HTTPS server.
 */
package fert.goi.dbt.stubs.server;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Properties;

public final class SftpStandInServer {

    static final String ROOT = "stubs/server/downloads";
    /** System property holding the one server of the JVM, shared by every class loader that loads this class. */
    private static final String SHARED = SftpStandInServer.class.getName();

    private SftpStandInServer() {}

    /** Starts the server, unless one is already running in this JVM. */
    static synchronized void start() throws IOException {
        if (System.getProperties().get(SHARED) != null) {
            return;
        }
        Properties settings = StandInHandler.appProperties();
        String user = settings.getProperty("sftp_user").trim();
        String password = settings.getProperty("sftp_password").trim();
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost(InetAddress.getByName(settings.getProperty("sftp_host").trim()).getHostAddress());
        server.setPort(Integer.parseInt(settings.getProperty("sftp_port").trim()));
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((name, secret, session) -> name.equals(user) && secret.equals(password));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(Paths.get(ROOT).toAbsolutePath()));
        server.start();
        System.getProperties().put(SHARED, server);
    }

    static synchronized void stop() throws IOException {
        Closeable server = (Closeable) System.getProperties().remove(SHARED);
        if (server != null) {
            server.close();
        }
    }
}
