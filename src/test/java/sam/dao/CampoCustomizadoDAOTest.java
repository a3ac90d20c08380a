/*
 * Adds a VARCHAR column to the aa25 and aa29 tables over a direct JDBC connection and registers it
 * with EntidadeMultitec. Each test then saves a record with a value for it and checks that a
 * record built with the (id, true) constructor reads back both a regular field and the custom
 * value. BancoTeste.iniciar must run first, so that the tables exist in the freshly copied
 * database.
 */
package sam.dao;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Types;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.cas.Aa25DAO;
import sam.dao.cas.Aa29DAO;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa25;
import sam.vo.cadastro.Aa29;

/**
 * Campos customizados de um site (coluna acrescentada à tabela e registrada na classe) lidos por
 * um registro lazy. Classe própria: o registro dos campos vale para a JVM toda.
 */
class CampoCustomizadoDAOTest {

	@BeforeAll
	static void banco() throws Exception {
		BancoTeste.iniciar();
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://" + BancoTeste.servidor() + "/" + BancoTeste.banco(), "postgres", "");
				Statement s = c.createStatement()) {
			// The column has to exist in the table before it is registered for the class, or the
			// saves would reference a missing column.
			s.execute("ALTER TABLE aa25 ADD COLUMN aa25custom VARCHAR");
			s.execute("ALTER TABLE aa29 ADD COLUMN aa29custom VARCHAR");
		}
		EntidadeMultitec.setCustomFields(Aa25.class, new PropriedadeCustom("aa25custom", Types.VARCHAR));
		EntidadeMultitec.setCustomFields(Aa29.class, new PropriedadeCustom("aa29custom", Types.VARCHAR));
	}

	@Test
	void registroLazyCarregaOValorDoCampoCustomizado() throws Exception {
		Aa25 tarefa = new Aa25();
		tarefa.setAa25nome("SCV0101");
		tarefa.setCustomFieldValue("aa25custom", "observação");
		new Aa25DAO().save(tarefa);

		// Built from the saved id and true, not loaded through the DAO; both getters below must
		// reach the stored row.
		Aa25 lazy = new Aa25(tarefa.getAa25id(), true);
		assertEquals("SCV0101", lazy.getAa25nome());
		assertEquals("observação", lazy.getCustomFieldValue("aa25custom"));
	}

	@Test
	void registroLazyDeOutraEntidadeCarregaOValorDoCampoCustomizado() throws Exception {
		Aa29 modelo = new Aa29();
		modelo.setAa29tarefa("SRF1001");
		modelo.setCustomFieldValue("aa29custom", "revisado");
		new Aa29DAO().save(modelo);

		Aa29 lazy = new Aa29(modelo.getAa29id(), true);
		assertEquals("SRF1001", lazy.getAa29tarefa());
		assertEquals("revisado", lazy.getCustomFieldValue("aa29custom"));
	}
}
