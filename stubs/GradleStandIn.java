import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.tasks.compile.JavaCompile;
import org.gradle.execution.taskgraph.TaskExecutionGraphInternal;
import org.gradle.internal.operations.BuildOperationContext;
import org.gradle.internal.operations.BuildOperationDescriptor;
import org.gradle.internal.operations.BuildOperationExecutor;
import org.gradle.internal.operations.RunnableBuildOperation;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.internal.work.WorkerLeaseService;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * A plain stand-in for the {@code gradle} command, which no Gradle distribution or launcher brings
 * to these machines. It does only Gradle's part, with Gradle 6.8.3's own classes: it builds the
 * project in the current directory, applies the plugins that the script's {@code plugins {}} block
 * asks for ({@code java}, {@code maven-publish}), runs {@link BuildScript} against it, then runs the
 * named tasks with their dependencies through Gradle's task graph. It runs no test worker
 * processes.
 */
public class GradleStandIn {

    public static void main(String[] args) {
        List<Throwable> failures = run(new File("").getAbsoluteFile(), args);
        for (Throwable failure : failures) {
            System.err.println("FAILURE:");
            for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
                System.err.println("> " + cause.getMessage());
            }
        }
        System.err.println(failures.isEmpty() ? "BUILD SUCCESSFUL" : "BUILD FAILED");
        // Gradle leaves threads behind that would keep the JVM alive.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /** Runs the script against the project in {@code dir}, then the named tasks; returns the failures. */
    public static List<Throwable> run(File dir, String... taskNames) {
        List<Throwable> failures = new ArrayList<>();
        try {
            ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
                    .withProjectDir(dir)
                    .withName(dir.getName())
                    .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle"))
                    .build();
            project.getPluginManager().apply("java");
            project.getPluginManager().apply("maven-publish");
            ServiceRegistry services = project.getServices();
            BuildScript script = new BuildScript();
            script.init(project, services);
            script.run();
            // Gradle's in-process compiler needs module jars that the served classes lack; the
            // JDK's own javac gets the same options.
            project.getTasks().withType(JavaCompile.class).configureEach(compile -> {
                compile.getOptions().setFork(true);
                compile.getOptions().getForkOptions().setExecutable(
                        new File(System.getProperty("java.home"), "bin/javac").getPath());
            });

            List<Task> tasks = new ArrayList<>();
            for (String name : taskNames) {
                tasks.add(project.getTasks().getByName(name));
            }
            TaskExecutionGraphInternal graph = project.getGradle().getTaskGraph();
            graph.addEntryTasks(tasks);
            graph.populate();
            // ProjectBuilder holds the project's lock; the executor waits for it unless it is let go.
            services.get(WorkerLeaseService.class).withoutProjectLock(() ->
                    services.get(BuildOperationExecutor.class).run(new RunnableBuildOperation() {
                        @Override
                        public void run(BuildOperationContext context) {
                            graph.execute(failures);
                        }

                        @Override
                        public BuildOperationDescriptor.Builder description() {
                            return BuildOperationDescriptor.displayName("Run tasks");
                        }
                    }));
        } catch (RuntimeException e) {
            failures.add(e);
        }
        return failures;
    }
}
