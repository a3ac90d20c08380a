package sam.dao;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import sam.dao.kernel.RootDAO;
import sam.kernel.factory.DAOFactory;
import sam.types.ConnectionBroken;

/**
 * Recria o banco de testes a partir de sam/banco/sam-postgresql.sql e liga o RootDAO a ele, uma vez
 * por JVM. Propriedades (ou variáveis de ambiente SAM_TESTE_...): sam.teste.banco (samtest),
 * sam.teste.servidor (127.0.0.1:5432), sam.teste.usuario (postgres), sam.teste.senha (vazia).
 */
public final class BancoTeste {

	private static boolean iniciado;

	public static synchronized void iniciar() throws Exception {
		if (iniciado) return;
		String banco = valor("banco", "samtest"), servidor = valor("servidor", "127.0.0.1:5432");
		String usuario = valor("usuario", "postgres"), senha = valor("senha", "");
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + servidor + "/postgres", usuario, senha); Statement s = c.createStatement()) {
			s.execute("DROP DATABASE IF EXISTS " + banco);
			s.execute("CREATE DATABASE " + banco);
		}
		String script = new String(BancoTeste.class.getResourceAsStream("/sam/banco/sam-postgresql.sql").readAllBytes(), StandardCharsets.UTF_8);
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + servidor + "/" + banco, usuario, senha); Statement s = c.createStatement()) {
			s.execute(script);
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
		String v = System.getProperty("sam.teste." + nome, System.getenv("SAM_TESTE_" + nome.toUpperCase()));
		return v == null ? padrao : v;
	}
}
