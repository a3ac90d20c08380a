package sam.dao;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import sam.dao.kernel.RootDAO;
import sam.kernel.factory.DAOFactory;
import sam.types.ConnectionBroken;

/**
 * Recria o banco de testes a partir de sam/banco/sam-postgresql.sql (copiando um banco modelo feito
 * uma vez por versão do script) e liga o RootDAO a ele, uma vez
 * por JVM. Propriedades (ou variáveis de ambiente SAM_TESTE_...): sam.teste.banco (samtest),
 * sam.teste.servidor (127.0.0.1:5432), sam.teste.usuario (postgres), sam.teste.senha (vazia).
 */
public final class BancoTeste {

	private static boolean iniciado;

	public static synchronized void iniciar() throws Exception {
		// Once per JVM; synchronized so parallel callers cannot build the database twice.
		if (iniciado) return;
		String banco = valor("banco", "samtest"), servidor = valor("servidor", "127.0.0.1:5432");
		String usuario = valor("usuario", "postgres"), senha = valor("senha", "");
		String script = new String(BancoTeste.class.getResourceAsStream("/sam/banco/sam-postgresql.sql").readAllBytes(), StandardCharsets.UTF_8);
		// o esquema é criado uma vez por versão do script num banco modelo, que cada banco de testes copia
		String modelo = "samtest_modelo_" + Integer.toHexString(script.hashCode());
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + servidor + "/postgres", usuario, senha); Statement s = c.createStatement()) {
			// The advisory lock makes JVMs sharing the server create the template one at a time;
			// the check below runs under it.
			s.execute("SELECT pg_advisory_lock(5432)");
			try {
				if (!s.executeQuery("SELECT 1 FROM pg_database WHERE datname = '" + modelo + "'").next()) {
					s.execute("CREATE DATABASE " + modelo);
					try (Connection m = DriverManager.getConnection("jdbc:postgresql://" + servidor + "/" + modelo, usuario, senha); Statement sm = m.createStatement()) {
						sm.execute(script);
					} catch (Exception e) {
						// A failed script drops the template, so no later run finds it half-built.
						s.execute("DROP DATABASE IF EXISTS " + modelo);
						throw e;
					}
				}
			} finally {
				// Released in finally so a failure does not leave other JVMs blocked.
				s.execute("SELECT pg_advisory_unlock(5432)");
			}
			s.execute("DROP DATABASE IF EXISTS " + banco);
			// Each JVM's test database is a fresh copy of the template.
			s.execute("CREATE DATABASE " + banco + " TEMPLATE " + modelo);
		}
		RootDAO.factory = new DAOFactory();
		RootDAO.inicializaBanco(new ConnectionBroken("Postgre", banco, servidor, usuario, senha));
		iniciado = true;
	}

	public static String banco() {
		return valor("banco", "samtest");
	}

	public static String servidor() {
		return valor("servidor", "127.0.0.1:5432");
	}

	private static String valor(String nome, String padrao) {
		// The system property wins over the variable, e.g. sam.teste.banco over SAM_TESTE_BANCO.
		String v = System.getProperty("sam.teste." + nome, System.getenv("SAM_TESTE_" + nome.toUpperCase()));
		return v == null ? padrao : v;
	}
}
