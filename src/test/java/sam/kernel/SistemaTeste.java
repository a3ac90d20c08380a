package sam.kernel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import cadastro.Parametro;
import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.util.MultiMap;
import sam.types.EntidadeMultitec;
import sam.types.sistema.Sistema;
import sam.types.sistema.SistemasSAM;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;

/**
 * O banco de testes como o de uma instalação: a empresa 01 centralizando todas as tabelas, os
 * parâmetros gravados pelo Ab01BO e o usuário ADMIN logado pela partida do sistema.
 */
public final class SistemaTeste {

	private static IniciaSistema sistema;
	private static long unico = 987654321987654L;

	/**
	 * Para os códigos gravados: cada chamada do JVM (uma classe de teste, num banco só seu) dá o número seguinte, de modo que dois
	 * códigos não colidem e cada execução grava os mesmos códigos.
	 */
	public static synchronized long unico() {
		// Post-increment: the first call returns 987654321987654, the next one more.
		return unico++;
	}

	public static Properties config(String banco) {
		Properties config = new Properties();
		config.setProperty("banco", banco);
		config.setProperty("servidor", BancoTeste.servidor());
		config.setProperty("usuario", "postgres");
		return config;
	}

	public static synchronized IniciaSistema instalar() throws Exception {
		// Installs once per JVM; later calls get the same system.
		if (sistema != null) {
			return sistema;
		}
		BancoTeste.iniciar();
		IniciaSistema partida = new IniciaSistema(config(BancoTeste.banco()));
		// Factories come before the connection, and both come before any save below.
		partida.criaFabricas();
		partida.conectaBanco();
		Aa65 empresa = new Aa65();
		empresa.setAa65codigo("01");
		empresa.setAa65na("EMPRESA TESTE");
		RootDAO.factory.getAa65DAO().save(empresa);
		// Each declared table is centralised in company 01, pointing at itself.
		for (String tabela : tabelasCentralizadas()) {
			Aa652 aa652 = new Aa652();
			aa652.setAa65ByAa652empresa(empresa);
			aa652.setAa652tabela(tabela);
			aa652.setAa65ByAa652ec(empresa);
			RootDAO.factory.getAa652DAO().save(aa652);
		}
		// ADMIN must exist before the login below.
		usuario("ADMIN", "admin", null);
		partida.login("ADMIN", "admin", "01");
		MultiMap todos = ProcessoMultitec.factory.getAb01BO().getAllParametros(), tela = new MultiMap("Codigo, Conteudo, Parametro");
		for (int i = 0; i < todos.size(); i++) {
			Parametro p = (Parametro) todos.getValueAt(i, "param");
			// Type 2 parameters get a date, the rest the start of their interval, so every
			// parameter gets a value.
			tela.addRow(todos.getValueAt(i, "codigo"), p.getTipo() == 2 ? "01/01/2000" : p.getIntervaloInicial().toString(), p);
		}
		ProcessoMultitec.factory.getAb01BO().salvarParametros(tela);
		sistema = partida;
		return sistema;
	}

	public static void usuario(String login, String senha, Date inativo) throws Exception {
		Aa30 aa30 = new Aa30();
		aa30.setAa30user(login);
		aa30.setAa30senha(MetodosDiversos.criptografa(login + senha));
		aa30.setAa30di(inativo);
		RootDAO.factory.getAa30DAO().save(aa30);
	}

	/** Os nomes de empresa centralizadora que as entidades das tabelas do banco declaram. */
	private static Set<String> tabelasCentralizadas() throws Exception {
		Set<String> nomes = new TreeSet<String>();
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + BancoTeste.banco(), "postgres", "");
				ResultSet rs = c.createStatement().executeQuery("SELECT table_name FROM information_schema.tables WHERE table_schema = 'public'")) {
			while (rs.next()) {
				String tabela = rs.getString(1);
				// The first two letters pick the system; a table with no system or no entity class
				// is skipped.
				Sistema s = SistemasSAM.getSistema(tabela.substring(0, 2));
				if (s == null) continue;
				Class<?> entidade;
				try {
					// The entity class is the capitalised table name in the system's VO package,
					// e.g. aa25 → Aa25.
					entidade = Class.forName(s.getPacoteVO() + "." + Character.toUpperCase(tabela.charAt(0)) + tabela.substring(1));
				} catch (ClassNotFoundException e) {
					continue;
				}
				String nome = ((EntidadeMultitec) entidade.getDeclaredConstructor().newInstance()).getNomeEmpCentralizadora();
				// Uppercased into a set, so tables that name the same company are recorded once.
				if (nome != null) nomes.add(nome.toUpperCase());
			}
		}
		return nomes;
	}
}
