/*
 * Checks the build script end to end by copying the sample project into a temporary folder and
 * running tasks through GradleStandIn.run. Each test asserts on the failures returned and on what
 * the run produced: the console report for cucumber, or the POM and jar for publishing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the script's jobs on fresh copies of the sample project, as the gradle stand-in does. */
public class BuildScriptTest {
    /**
     * Relative to the working directory, so the tests must run from the project root.
     */
    private static final Path SAMPLE = Paths.get("src/test/resources/sample");

    /**
     * JUnit gives each test a new folder and deletes it afterwards, so copies never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void cucumberRunsTheFeaturesAndFailsOnAFailedScenario() throws IOException {
        File passing = copySample("passing");
        String report = runCucumber(passing, true);
        assertTrue(report, report.contains("2 Scenarios (2 passed)"));

        File failing = copySample("failing");
        Path feature = failing.toPath().resolve("src/test/resources/greeting.feature");
        String text = new String(Files.readAllBytes(feature), StandardCharsets.UTF_8);
        // Makes the expected text differ from Greeter's "Grüß dich, Anna!", so only the Anna
        // scenario fails; if the quoted text were absent, nothing would change and the
        // failure-count check would fail.
        Files.write(feature, text.replace("\"Grüß dich, Anna!\"", "\"Hallo, Anna!\"").getBytes(StandardCharsets.UTF_8));
        report = runCucumber(failing, false);
        assertTrue(report, report.contains("2 Scenarios (1 failed, 1 passed)"));
        assertTrue(report, report.contains("greeting.feature:3# Anna is greeted"));
    }

    @Test
    public void publishToMavenLocalWritesThePomAndTheJar() throws IOException {
        File project = copySample("greeter");
        File repository = temp.newFolder("repository");
        // Sends publishing to the temporary folder instead of the user's local repository; cleared
        // in finally so later tests don't inherit it.
        System.setProperty("maven.repo.local", repository.getPath());
        try {
            assertEquals(0, GradleStandIn.run(project, "publishToMavenLocal").size());
        } finally {
            System.clearProperty("maven.repo.local");
        }

        // Local repository layout is group/artifact/version, and run names the project after its
        // folder, so the copy is named greeter.
        Path published = repository.toPath().resolve("hellocucumber/greeter/1.0.0-SNAPSHOT");
        String pom = new String(Files.readAllBytes(published.resolve("greeter-1.0.0-SNAPSHOT.pom")), StandardCharsets.UTF_8);
        assertTrue(pom, pom.contains("<groupId>hellocucumber</groupId>"));
        assertTrue(pom, pom.contains("<artifactId>greeter</artifactId>"));
        assertTrue(pom, pom.contains("<version>1.0.0-SNAPSHOT</version>"));
        try (JarFile jar = new JarFile(published.resolve("greeter-1.0.0-SNAPSHOT.jar").toFile())) {
            assertTrue(jar.getEntry("hellocucumber/Greeter.class") != null);
        }
    }

    /** Runs the cucumber task with System.out captured; returns what it printed, less the colour codes. */
    private static String runCucumber(File project, boolean succeeds) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        List<Throwable> failures;
        try {
            // Autoflush pushes each println into the buffer; System.out is restored in finally
            // even if run throws.
            System.setOut(new PrintStream(captured, true));
            failures = GradleStandIn.run(project, "cucumber");
        } finally {
            System.setOut(out);
        }
        // Strips ANSI colour sequences, e.g. ESC[32m before "passed" and ESC[0m after it leave
        // just "passed".
        String report = new String(captured.toByteArray()).replaceAll("\u001B\\[[0-9;]*m", "");
        if (succeeds) {
            assertEquals(0, failures.size());
        } else {
            assertEquals(1, failures.size());
            assertEquals("Execution failed for task ':cucumber'.", failures.get(0).getMessage());
        }
        return report;
    }

    private File copySample(String name) throws IOException {
        Path target = temp.getRoot().toPath().resolve(name);
        try (Stream<Path> files = Files.walk(SAMPLE)) {
            // Files.walk yields SAMPLE itself first and each directory before its contents, so
            // Files.copy creates every folder, empty, before the files go into it; copying onto an
            // existing target fails, so each name is used once per test.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, target.resolve(SAMPLE.relativize(file).toString()));
            }
        }
        return target.toFile();
    }
}
