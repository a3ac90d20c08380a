/*
 * Tests chart-of-accounts processes and reports on a small account group created once in
 * @BeforeAll and held in static fields. The group has one seven-character fifth-degree code and
 * two sixth-degree children whose code order and name order run opposite ways. That lets one set
 * of data tell code ordering from alphabetical ordering. faixa selects the group and its children,
 * and textos flattens the report output. Several tests change the shared accounts, adding accounts
 * or renumbering reduced codes, and their assertions are written relative to values read back.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab19;
import cadastro.Ab21;
import cadastro.Ab24;
import cadastro.Ab40;
import cadastro.Ab401;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ControleThread;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;

/** Plano de contas: relatórios, código reduzido, contas padrão/referencial, lançamentos padrão e naturezas. */
public class CGSContasTest {

	/**
	 * "8" plus six zero-padded digits gives a seven-character fifth-degree code; sixth-degree
	 * children append four digits.
	 */
	static String g5;
	static Ab21 c5, c6a, c6b;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		g5 = "8" + String.format("%06d", SistemaTeste.unico() % 1000000);
		c5 = conta(g5, "GRUPO", 3);
		c6b = conta(g5 + "0002", "ALFA", 1); // a de 6º grau de nome menor vem antes na ordem alfabética
		// c6a has code 0001 and name BETA, while c6b has code 0002 and name ALFA. Code order puts
		// c6a first and alphabetical order puts c6b first.
		c6a = conta(g5 + "0001", "BETA", 2);
	}

	/**
	 * Saves an account under the active company; a reduced code of 0 stands for an account without
	 * one.
	 */
	static Ab21 conta(String codigo, String nome, int reduzido) throws Exception {
		Ab21 c = new Ab21();
		c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		c.setAb21codigo(codigo);
		c.setAb21nome(nome);
		c.setAb21reduzido(reduzido);
		RootDAO.factory.getAb21DAO().saveOrUpdate(c);
		return c;
	}

	/**
	 * An inclusive string range from the group code to group+"9999" covers the group and all its
	 * sixth-degree accounts.
	 */
	static ParametrosWhere faixa() {
		return ParametrosWhere.createWhere("ab21codigo BETWEEN :ini AND :fim", new String[] { "ini", "fim" }, new Object[] { g5, g5 + "9999" });
	}

	static List<String> textos(JasperPrint jp) {
		return jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}

	/** plano de contas na ordem do código e na alfabética (as de 6º grau sob a de 5º, por nome) */
	@Test
	public void relatoriosDoPlano() throws Exception {
		CGS0302L1BO bo = ProcessoMultitec.factory.getCGS0302L1BO();
		List<String> t = textos(bo.getDadosRelatorioOrderByCodigo(faixa(), new HashMap<>()));
		assertTrue(t.indexOf(c6a.getAb21codigo()) < t.indexOf(c6b.getAb21codigo()), t.toString());
		t = textos(bo.getDadosRelatorioOrderAlfabetica(faixa(), new HashMap<>()));
		// In alphabetical order the group still precedes its children, which are then sorted by
		// name.
		assertTrue(t.indexOf(g5) >= 0 && t.indexOf(g5) < t.indexOf(c6b.getAb21codigo()), t.toString());
		assertTrue(t.indexOf(c6b.getAb21codigo()) < t.indexOf(c6a.getAb21codigo()), t.toString());
	}

	/** contas padrão e referencial na seleção; a padrão só nas que têm reduzido */
	@Test
	public void referenciarContas() throws Exception {
		Ab21 semReduzido = conta(g5 + "0009", "SEM", 0);
		Ab19 padrao = new Ab19(), ref = new Ab19();
		padrao.setAb19codigo(g5 + "P");
		ref.setAb19codigo(g5 + "R");
		RootDAO.factory.getAb19DAO().saveOrUpdate(padrao);
		RootDAO.factory.getAb19DAO().saveOrUpdate(ref);
		// LIKE g5+"000%" matches 0001, 0002 and 0009 but not the group itself.
		new CGS0302P3BO().referenciarContas(padrao, ref, ParametrosWhere.createWhere("ab21codigo LIKE :g", "g", g5 + "000%"));
		Ab21 a = RootDAO.factory.getAb21DAO().get(c6a.getAb21id(), false), s = RootDAO.factory.getAb21DAO().get(semReduzido.getAb21id(), false);
		assertEquals(padrao.getAb19id(), a.getAb19ByAb21ctapadrao().getAb19id());
		assertEquals(ref.getAb19id(), a.getAb19ByAb21ctaref().getAb19id());
		// An account with reduced code 0 gets no standard account but still gets the referential
		// one.
		assertNull(s.getAb19ByAb21ctapadrao());
		assertEquals(ref.getAb19id(), s.getAb19ByAb21ctaref().getAb19id());
		// The group lies outside the LIKE filter and is left without a referential account.
		assertNull(RootDAO.factory.getAb21DAO().get(c5.getAb21id(), false).getAb19ByAb21ctaref());
	}

	/** o código reduzido é renumerado na ordem do código das contas */
	@Test
	public void reordenarReduzido() throws Exception {
		ProcessoMultitec.factory.getCGS0302P1BO().reordenarCodigoReduzido();
		int r5 = RootDAO.factory.getAb21DAO().get(c5.getAb21id(), false).getAb21reduzido();
		// Renumbering follows code order, so the group's two children take the next two numbers
		// after it.
		assertEquals(r5 + 1, RootDAO.factory.getAb21DAO().get(c6a.getAb21id(), false).getAb21reduzido());
		assertEquals(r5 + 2, RootDAO.factory.getAb21DAO().get(c6b.getAb21id(), false).getAb21reduzido());
	}

	/** renumeração cancelada no meio não deixa reduzido já atribuído gravado */
	@Test
	public void reordenarReduzidoCanceladoNaoGravaNada() throws Exception {
		// A code starting with "0" with reduced 999; the next line confirms it comes first in
		// findByReduzido, so it is among the first accounts renumbered.
		Ab21 primeira = conta("0" + String.format("%06d", SistemaTeste.unico() % 1000000), "PRIMEIRA", 999);
		assertEquals(primeira.getAb21id(), RootDAO.factory.getAb21DAO().findByReduzido().get(0).getAb21id());
		CGS0302P1BO bo = ProcessoMultitec.factory.getCGS0302P1BO();
		// The stub counts messages and reports cancellation after the second, so the run is
		// stopped after it has started.
		bo.setControleThread(new ControleThread() {
			int mensagens;
			public boolean isCancelado() { return mensagens > 1; }
			public void setMensagem(String mensagem) { mensagens++; }
			public void setVisible(boolean acao) {}
			public void setTitulo(String titulo) {}
			public void dispose() {}
			public ControleThread getControleThread() { return this; }
		});
		assertThrows(ThreadCanceladaException.class, () -> bo.reordenarCodigoReduzido());
		// Still 999, so a cancelled run leaves no renumbered value saved.
		assertEquals(999, RootDAO.factory.getAb21DAO().get(primeira.getAb21id(), false).getAb21reduzido());
	}

	/** lançamentos contábeis padrão: débito e crédito de cada um */
	@Test
	public void lancamentosPadrao() throws Exception {
		for (String c : new String[] { "1", "2" }) {
			Ab24 l = new Ab24();
			l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			l.setAb24codigo(g5 + c);
			// The two entries swap debit and credit between c6a and c6b.
			l.setAb21ByAb24ctadeb(c.equals("1") ? c6a : c6b);
			l.setAb21ByAb24ctacred(c.equals("1") ? c6b : c6a);
			l.setAb24ci(0);
			RootDAO.factory.getAb24DAO().saveOrUpdate(l);
		}
		List<String> t = textos(ProcessoMultitec.factory.getCGS0306L1BO().getDadosRelatorio(
				ParametrosWhere.createWhere("ab24codigo LIKE :c", "c", g5 + "%"), new HashMap<>()));
		assertTrue(t.contains(g5 + "1") && t.contains(g5 + "2"), t.toString());
		// BETA, the name of c6a, appears exactly twice: as the debit of entry 1 and the credit of
		// entry 2.
		assertEquals(2, t.stream().filter("BETA"::equals).count());
	}

	/** naturezas copiadas de um grupo para outro com as suas contas, e o relatório delas */
	@Test
	public void naturezas() throws Exception {
		// Three-character group codes that differ only in their first digit and share two digits
		// of g5.
		String grupo = "7" + g5.substring(1, 3), destino = "6" + g5.substring(1, 3);
		for (String c : new String[] { "01", "02" }) {
			Ab40 n = new Ab40();
			n.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			n.setAb40codigo(grupo + c);
			n.setAb40nome("NAT " + c);
			Ab401 conta = new Ab401();
			conta.setAb401seq(1);
			conta.setAb21(c.equals("01") ? c6a : c6b);
			n.addToAb401s(conta);
			RootDAO.factory.getAb40DAO().saveOrUpdate(n);
		}
		ProcessoMultitec.factory.getCGS0501P1BO().copiarNaturezas(grupo, destino, false);
		Ab40 copia = RootDAO.factory.getAb40DAO().findByUniqueKey(destino + "02");
		assertEquals("NAT 02", copia.getAb40nome());
		// The copied nature keeps its account link to c6b.
		assertEquals(c6b.getAb21id(), copia.getAb401s().iterator().next().getAb21().getAb21id());

		List<String> t = textos(ProcessoMultitec.factory.getCGS0501L1BO().getDadosRelatorio(
				ParametrosWhere.createWhere("ab40codigo LIKE :n", "n", destino + "%"), new HashMap<>()));
		assertTrue(t.contains(destino + "01") && t.contains(destino + "02"), t.toString());
		assertFalse(t.contains(grupo + "01"));
	}

	/** as contas de 6º grau passam para o grupo destino (nova conta de 5º grau), e um intervalo de contas é excluído */
	@Test
	public void moverEExcluirContas() throws Exception {
		// Divides by 7 before the modulo so this group's code differs from g5's slice of the
		// unique value.
		String g = "9" + String.format("%06d", (SistemaTeste.unico() / 7) % 1000000);
		Ab21 grupo = conta(g, "ORIGEM", 0);
		conta(g + "0001", "F1", 1);
		conta(g + "0002", "F2", 2);
		// Keeps the first five characters and ends in "99", or "98" when g already ends in 99, so
		// the destination never equals the origin.
		String destino = g.substring(0, 5) + (g.endsWith("99") ? "98" : "99");
		// Only the last two digits of the destination are passed.
		ProcessoMultitec.factory.getCGS0302P2BO().reproduzirContas(RootDAO.factory.getAb21DAO().get(grupo.getAb21id(), false), destino.substring(5), false);
		Ab21 f2 = RootDAO.factory.getAb21DAO().findByUniqueKey(destino + "0002");
		assertEquals("F2", f2.getAb21nome());
		// The moved child now sits under the destination fifth-degree account, and the original
		// code no longer exists.
		assertEquals(destino, f2.getAb21ByAb21ctasup().getAb21codigo());
		assertNull(RootDAO.factory.getAb21DAO().findByUniqueKey(g + "0001"));

		// The range starts at 0002, so F2 is removed and F1 remains.
		ProcessoMultitec.factory.getCGS0302P2BO().excluirContas(ParametrosWhere.createWhere("ab21codigo BETWEEN :i AND :f", new String[] { "i", "f" }, new Object[] { destino + "0002", destino + "9999" }));
		assertNull(RootDAO.factory.getAb21DAO().findByUniqueKey(destino + "0002"));
		assertEquals("F1", RootDAO.factory.getAb21DAO().findByUniqueKey(destino + "0001").getAb21nome());
	}
}
