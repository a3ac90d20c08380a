/*
 * Builds a minimal SamDic update archive, duplicates the test database into a new one with
 * DuplicaBancoDadosBO, and checks the copied ab19 rows and the sequence in the copy. The archive
 * holds a version file, a serialized table list in ini.dds, an aa24 version record, and empty
 * lists for the other dictionary tables. The table list describes the dictionary tables and ab19
 * from the origin's information_schema. Since the duplication leaves the session on the copy, a
 * finally block logs back into the test database before the copy is read over plain JDBC.
 */
package sam.business.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cadastro.Ab19;
import sam.business.samdic.SamDicBO;
import sam.dao.BancoTeste;
import sam.dao.kernel.RootDAO;
import sam.kernel.IniciaSistema;
import sam.kernel.SistemaTeste;
import sam.types.Campo;
import sam.types.ConnectionBroken;
import sam.types.Decimal;
import sam.types.Tabela;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa24;

/** Duplicar o banco: a estrutura vem do arquivo de atualização do SamDic, os dados das tabelas que ele não mantém vêm do banco origem. */
public class DuplicaBancoDadosBOTest {

	/**
	 * Dictionary tables written into ini.dds with the columns they have in the origin database.
	 */
	static final String[] DICIONARIO = { "aa10", "aa11", "aa12", "aa13", "aa131", "aa14", "aa141", "aa23", "aa24", "aa241", "aa25" };

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	static Connection conexao(String banco) throws Exception {
		return DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + banco, "postgres", "");
	}

	/** a tabela como o SamDic a descreve, com as colunas que ela tem no banco origem */
	static Tabela tabela(Connection c, String nome) throws Exception {
		Tabela t = new Tabela();
		t.setNome(nome);
		// Columns come in ordinal position, and ordem counts them from 0 in that order.
		try (ResultSet rs = c.createStatement().executeQuery("SELECT column_name, data_type FROM information_schema.columns WHERE table_name = '" + nome + "' ORDER BY ordinal_position")) {
			for (int ordem = 0; rs.next(); ordem++) {
				String tipo = rs.getString(2);
				// bigint, integer, numeric and date map one to one; both "time..." and
				// "timestamp..." start with "time" and become HORA; everything else is TEXT.
				Campo.TipoCampo t2 = tipo.equals("bigint") ? Campo.TipoCampo.LONG : tipo.equals("integer") ? Campo.TipoCampo.INTEGER : tipo.equals("numeric") ? Campo.TipoCampo.DECIMAL
						: tipo.equals("date") ? Campo.TipoCampo.DATA : tipo.startsWith("time") ? Campo.TipoCampo.HORA : Campo.TipoCampo.TEXT;
				// Numeric columns get size 16.6; all others get 9.
				t.addToCampos(new Campo(rs.getString(1), new Decimal(t2 == Campo.TipoCampo.DECIMAL ? "16.6" : "9"), false, t2, nome, ordem, null));
			}
		}
		return t;
	}

	static void entrada(ZipOutputStream zip, String nome, Object conteudo) throws Exception {
		zip.putNextEntry(new ZipEntry(nome));
		// Strings are written as raw bytes; other objects go through Java serialization.
		if (conteudo instanceof String)
			zip.write(((String) conteudo).getBytes());
		else {
			ObjectOutputStream out = new ObjectOutputStream(zip);
			out.writeObject(conteudo);
			// Only flushed, not closed, because closing the object stream would close the zip
			// stream it wraps.
			out.flush();
		}
		zip.closeEntry();
	}

	/** duplicar (DuplicaBancoDadosBO): as linhas vão com os seus ids, e a sequence do destino segue depois do maior deles */
	@Test
	public void duplicarBanco(@TempDir Path pasta) throws Exception {
		// Two ab19 rows are saved now, so they hold the highest ab19 ids when the copy is read.
		for (String codigo : new String[] { "D1", "D2" }) {
			Ab19 tipo = new Ab19();
			tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			tipo.setAb19codigo(codigo);
			tipo.setAb19descr("DIA " + codigo);
			RootDAO.factory.getAb19DAO().save(tipo);
		}
		// ab19 gets an Aa12 row named "Ab19" and, on the lines below, one Aa13 row per column of
		// the table.
		Aa12 ab19 = new Aa12();
		ab19.setAa12nome("Ab19");
		RootDAO.factory.getAa12DAO().save(ab19);
		List<Tabela> ini = new ArrayList<>();
		long maiorId;
		try (Connection c = conexao(BancoTeste.banco())) {
			for (String t : DICIONARIO) ini.add(tabela(c, t));
			Tabela tipos = tabela(c, "ab19");
			ini.add(tipos);
			for (Campo campo : tipos.getCampos()) {
				Aa13 coluna = new Aa13();
				coluna.setAa12(ab19);
				coluna.setAa13nome(campo.getNome());
				RootDAO.factory.getAa13DAO().save(coluna);
			}
			// The largest ab19id before duplication, used at the end to check where the copy's
			// sequence continues.
			try (ResultSet rs = c.createStatement().executeQuery("SELECT max(ab19id) FROM ab19")) {
				rs.next();
				maiorId = rs.getLong(1);
			}
		}
		Aa24 versao = new Aa24();
		versao.setAa24id(1L);
		// The number 580 matches the vrs580.vrs entry name and the version asserted after the
		// archive is written.
		versao.setAa24numversao(580);
		versao.setAa24data(new Date());
		versao.setAa24descr("VERSAO 580");
		versao.setAa241s(new HashSet<>());
		Path arquivo = pasta.resolve("samdic.zip");
		try (OutputStream out = Files.newOutputStream(arquivo); ZipOutputStream zip = new ZipOutputStream(out)) {
			entrada(zip, "vrs580.vrs", "3.01.0463\n");
			// The table list is copied into an ArrayList<Object> before it is serialized.
			entrada(zip, "ini.dds", new ArrayList<Object>(ini));
			entrada(zip, "aa24.dds", new ArrayList<>(List.of(versao)));
			// These dictionary tables are written as empty lists.
			for (String t : new String[] { "aa10", "aa11", "aa25", "aa12", "aa13", "aa131", "aa14", "aa141" })
				entrada(zip, t + ".dds", new ArrayList<>());
		}
		assertEquals(580, new SamDicBO().getVersaoArquivoAtualizacao(arquivo.toFile()));
		String copia = BancoTeste.banco() + "_copia";
		// Connects to the maintenance database because PostgreSQL cannot drop or create the
		// database a session is connected to.
		try (Connection c = conexao("postgres"); Statement s = c.createStatement()) {
			s.execute("DROP DATABASE IF EXISTS " + copia);
			s.execute("CREATE DATABASE " + copia);
		}
		ConnectionBroken origem = new ConnectionBroken("Postgre", BancoTeste.banco(), BancoTeste.servidor(), "postgres", "");
		try {
			new DuplicaBancoDadosBO().inicializaDuplicacao(origem, new ConnectionBroken("Postgre", copia, BancoTeste.servidor(), "postgres", ""), arquivo.toFile());
		} finally {
			// a duplicação encerra a sessão e deixa o banco destino conectado: a partida volta ao banco de testes
			IniciaSistema partida = new IniciaSistema(SistemaTeste.config(BancoTeste.banco()));
			// Factories, then connection, then login: the same startup sequence, aimed at the test
			// database again.
			partida.criaFabricas();
			partida.conectaBanco();
			partida.login("ADMIN", "admin", "01");
		}
		try (Connection c = conexao(copia); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("SELECT ab19codigo FROM ab19 ORDER BY ab19id");
			List<String> codigos = new ArrayList<>();
			while (rs.next()) codigos.add(rs.getString(1));
			// Only the last two codes by id are compared, so other rows already in ab19 do not
			// affect the check.
			assertEquals(List.of("D1", "D2"), codigos.subList(codigos.size() - 2, codigos.size()));
			rs = s.executeQuery("SELECT nextval('ab_sequence')");
			rs.next();
			// The copy's sequence continues right after the largest id copied: with maiorId 57,
			// nextval returns 58.
			assertEquals(maiorId + 1, rs.getLong(1));
		}
	}
}
