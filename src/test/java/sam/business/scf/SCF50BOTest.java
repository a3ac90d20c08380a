/*
 * Exercises contract processing against a real database. banco() saves one client and one unit
 * that every test shares. contrato() then builds and saves a Da30 worth 300, with one Da303 of 300
 * and one Da3031 of 300. Each test makes its own Da30, with a code suffix taken from
 * SistemaTeste.unico(). The tests drive document generation, due-date generation through
 * vencimentos(), renovarContrato, rescindirContrato, readjustment, Da302 entries and several
 * reports, and read the results back through the DAOs.
 */
package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab36;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;
import sam.vo.scf.Da30;
import sam.vo.scf.Da302;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;

/** Contratos: documentos financeiros das parcelas. */
public class SCF50BOTest {

	/**
	 * Shared by every test. They are set only in banco(), so contrato() depends on it having run
	 * first.
	 */
	static Ab80 cliente;
	static Ab36 unidade;

	/**
	 * Runs once for the class. The unit copies the client's Aa65, and it is saved here before
	 * contrato() links it to each Da30.
	 */
	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente de contrato");
		unidade = new Ab36();
		unidade.setAa65(cliente.getAa65());
		// The remainder keeps the numeric suffix below 10000 in magnitude, so the unit code stays
		// short.
		unidade.setAb36codigo("UN" + SistemaTeste.unico() % 10000);
		unidade.setAb36descr("Unidade");
		RootDAO.factory.getAb36DAO().saveOrUpdate(unidade);
	}

	/**
	 * The Da30 total, the single Da303 and its single Da3031 all carry 300, so the amounts agree
	 * at every level. The children are attached in memory before the one saveOrUpdate at the end.
	 */
	static Da30 contrato(String codigo) throws Exception {
		Da30 c = new Da30();
		c.setAa65(cliente.getAa65());
		c.setDa30codigo(codigo);
		c.setDa30tipo(0);
		c.setAb80(cliente);
		c.setDa30data(Financeiro.data(2024, 1, 2));
		c.setDa30valor(new Decimal(300));
		c.setDa30dti(Financeiro.data(2024, 1, 1));
		c.setDa30dtf(Financeiro.data(2024, 12, 31));
		// Day "10" is what the vencimentos tests expect: each month in range gives one row keyed
		// by the contract code plus yyyy/MM/10.
		c.setDa30diavcto("10");
		c.setAb19ByDa30clas(Financeiro.operacao);
		c.setAb19ByDa30status(Financeiro.operacao);
		c.setAb36(unidade);
		c.setDa30mesreaj(0);
		Da303 item = new Da303();
		item.setDa30(c);
		item.setAb20(Financeiro.cc);
		item.setDa303valor(new Decimal(300));
		Da3031 n = new Da3031();
		n.setDa303(item);
		n.setAb40(Financeiro.nat);
		n.setDa3031valor(new Decimal(300));
		// Links are set on both sides (setDa303 with addToDa3031s, setDa30 with addToDa303s)
		// before the single save.
		item.addToDa3031s(n);
		c.addToDa303s(item);
		RootDAO.factory.getDa30DAO().saveOrUpdate(c);
		return c;
	}

	/**
	 * Fills one MultiKeyMap row under chave. The same vcto goes into both novoVcto and
	 * vctoOriginal, so the row carries no moved date.
	 */
	static void parcela(MultiKeyMap m, String chave, Da30 c, Date vcto, double valor) {
		m.put(chave, "da30", c);
		m.put(chave, "emissao", Financeiro.data(2024, 1, 2));
		m.put(chave, "novoVcto", vcto);
		m.put(chave, "vctoOriginal", vcto);
		m.put(chave, "valor", new Decimal(valor));
	}

	/** fora do parcelamento cada vencimento do mesmo contrato é um documento de número próprio */
	@Test
	public void documentosDosVencimentosDoContrato() throws Exception {
		Da30 c = contrato("CT" + SistemaTeste.unico() % 100000);
		// The column list matches exactly the five keys that parcela() writes.
		MultiKeyMap m = new MultiKeyMap("da30, emissao, novoVcto, vctoOriginal, valor");
		parcela(m, "A1", c, Financeiro.data(2024, 2, 10), 100);
		parcela(m, "A2", c, Financeiro.data(2024, 3, 10), 200);
		// Both rows point at the same Da30, yet the assertions below expect two distinct Da02
		// documents.
		ProcessoMultitec.factory.getSCF5013BO().gerarDocumentos(m, true, Financeiro.receber, "Contrato", Financeiro.tipo, Financeiro.portador,
				Financeiro.operacao, "Contrato", false);
		// Each Da02 is found through the Da304 keyed by contract id and due date, then reloaded by
		// its id.
		Da02 d1 = RootDAO.factory.getDa02DAO().get(RootDAO.factory.getDa304DAO().findByUniqueKey(c.getDa30id(), Financeiro.data(2024, 2, 10)).getDa02().getDa02id());
		Da02 d2 = RootDAO.factory.getDa02DAO().get(RootDAO.factory.getDa304DAO().findByUniqueKey(c.getDa30id(), Financeiro.data(2024, 3, 10)).getDa02().getDa02id());
		// The numbers are consecutive: the March document is the February number plus one, and its
		// parcela is "0".
		assertEquals(d1.getDa02num() + 1, d2.getDa02num().intValue());
		assertEquals("0", d2.getDa02parcela());
		// compareTo returning 0 confirms that the 200 of row A2 reached the document.
		assertEquals(0, d2.getDa02valor().compareTo(200.0));
		assertEquals(Financeiro.data(2024, 3, 10), d2.getDa02dtvcton());
	}

	/**
	 * Restricts generation to this one contract through its da30id, between inicio and fim.
	 * Callers read rows keyed by the contract code followed by the nominal date as yyyy/MM/dd.
	 */
	static MultiKeyMap vencimentos(Da30 c, Date inicio, Date fim) throws Exception {
		return ProcessoMultitec.factory.getDa30BO().gerarVencimentos(ParametrosWhere.createWhere("da30id = :c", "c", c.getDa30id()), inicio, fim, 0, true,
				false, false);
	}

	/** vencimentos mensais no dia 10 dentro da vigência; sábado e domingo vão para segunda */
	@Test
	public void vencimentosDoContrato() throws Exception {
		Da30 c = contrato("VC" + SistemaTeste.unico() % 100000);
		MultiKeyMap m = vencimentos(c, Financeiro.data(2024, 2, 1), Financeiro.data(2024, 4, 30));
		// February, March and April each give one row for day 10.
		assertEquals(3, m.size());
		String fev = c.getDa30codigo() + "2024/02/10";
		// Feb 10 2024 is a Saturday, so novoVcto moves two days to Monday the 12th while the key
		// keeps the 10th.
		assertEquals(Financeiro.data(2024, 2, 12), m.getValorDate(fev, "novoVcto"));
		// Mar 10 2024 is a Sunday, so it moves one day to the 11th.
		assertEquals(Financeiro.data(2024, 3, 11), m.getValorDate(c.getDa30codigo() + "2024/03/10", "novoVcto"));
		// Each row carries the full contract amount of 300.
		assertEquals(0, m.getValorDecimal(fev, "valor").compareTo(300.0));
	}

	/** dia 31 vence no último dia dos meses curtos; o mês incompleto do fim do período também vence */
	@Test
	public void vencimentosNoFimDoMesENoMesFinal() throws Exception {
		Da30 c = contrato("FM" + SistemaTeste.unico() % 100000);
		c.setDa30diavcto("31");
		// The changed day must be saved before vencimentos(), which reloads by id.
		RootDAO.factory.getDa30DAO().saveOrUpdate(c);
		MultiKeyMap m = vencimentos(c, Financeiro.data(2024, 4, 1), Financeiro.data(2024, 5, 31));
		assertEquals(2, m.size());
		// April has 30 days, so day 31 becomes Apr 30, and the key uses the 30th as well.
		assertEquals(Financeiro.data(2024, 4, 30), m.getValorDate(c.getDa30codigo() + "2024/04/30", "novoVcto"));
		c.setDa30diavcto("10");
		RootDAO.factory.getDa30DAO().saveOrUpdate(c);
		// The range starts Feb 15, after February's day 10, and ends Apr 12. Apr 10 2024 is a
		// Wednesday, so that date stays as is.
		m = vencimentos(c, Financeiro.data(2024, 2, 15), Financeiro.data(2024, 4, 12));
		assertEquals(Financeiro.data(2024, 4, 10), m.getValorDate(c.getDa30codigo() + "2024/04/10", "novoVcto"));
	}

	/** renovado, o contrato vence no novo período; rescindido, não vence mais */
	@Test
	public void renovarERescindir() throws Exception {
		Da30 c = contrato("RR" + SistemaTeste.unico() % 100000);
		// contrato() sets dates only through Dec 31 2024, so January 2025 gives no row.
		assertEquals(0, vencimentos(c, Financeiro.data(2025, 1, 1), Financeiro.data(2025, 1, 31)).size());
		ProcessoMultitec.factory.getSCF5011BO().renovarContrato(c, Financeiro.data(2025, 1, 1), Financeiro.data(2025, 12, 31), Financeiro.operacao, "Renovação");
		// After renovarContrato over 2025, January yields one row.
		assertEquals(1, vencimentos(c, Financeiro.data(2025, 1, 1), Financeiro.data(2025, 1, 31)).size());
		// The renewal leaves exactly one Da302 on the reloaded contract.
		assertEquals(1, RootDAO.factory.getDa30DAO().get(c.getDa30id()).getDa302s().size());
		ProcessoMultitec.factory.getSCF5012BO().rescindirContrato(c, Financeiro.data(2025, 1, 5), "Pedido do cliente");
		// After rescindirContrato dated Jan 5, the Jan 10 row is no longer generated.
		assertEquals(0, vencimentos(c, Financeiro.data(2025, 1, 1), Financeiro.data(2025, 1, 31)).size());
	}

	/** reajuste leva o contrato, o centro de custo e a natureza ao novo valor e registra a ocorrência */
	@Test
	public void reajusteEOcorrencias() throws Exception {
		Da30 c = contrato("RJ" + SistemaTeste.unico() % 100000);
		// Pairs the contract with the new amount 330, which replaces 300.
		ProcessoMultitec.factory.getSCF5014BO().reajustarContratos(Collections.singletonMap(c, new Decimal(330)), Financeiro.operacao);
		Da30 lido = RootDAO.factory.getDa30DAO().get(c.getDa30id());
		assertEquals(0, lido.getDa30valor().compareTo(330.0));
		// Both the only Da303 and its only Da3031 must follow the Da30 from 300 to 330.
		Da303 item = lido.getDa303s().iterator().next();
		assertEquals(0, item.getDa303valor().compareTo(330.0));
		assertEquals(0, item.getDa3031s().iterator().next().getDa3031valor().compareTo(330.0));
		Da302 reajuste = lido.getDa302s().iterator().next();
		// The Da302 text records the old amount 300.
		assertTrue(reajuste.getDa302historico().startsWith("Reajuste de contrato de 300"));
		SCF5010BO bo = ProcessoMultitec.factory.getSCF5010BO();
		bo.gravarOcorrencia(lido, Financeiro.data(2024, 6, 1), Financeiro.operacao, "Visita", null);
		// gravarOcorrencia adds a second Da302 next to the readjustment entry.
		assertEquals(2, RootDAO.factory.getDa30DAO().get(c.getDa30id()).getDa302s().size());
		// Removing the readjustment entry must leave only the "Visita" one.
		bo.excluirOcorrencia(reajuste);
		Da30 depois = RootDAO.factory.getDa30DAO().get(c.getDa30id());
		assertEquals(1, depois.getDa302s().size());
		assertEquals("Visita", depois.getDa302s().iterator().next().getDa302historico());
	}

	/** relatórios de contratos: por classificação, status, unidade de negócio, ocorrência e vencimentos */
	@Test
	public void relatoriosDeContratos() throws Exception {
		Da30 c = contrato("RL" + SistemaTeste.unico() % 100000);
		ProcessoMultitec.factory.getSCF5010BO().gravarOcorrencia(c, Financeiro.data(2024, 2, 3), Financeiro.operacao, "Visita técnica", null);
		// este filters on this contract's code. nada is an empty ParametrosWhere, passed wherever
		// no extra filter is wanted.
		ParametrosWhere este = ParametrosWhere.createWhere("da30codigo = :c", "c", c.getDa30codigo()), nada = new ParametrosWhere();
		HashMap<String, Object> p = new HashMap<String, Object>();
		List<String> t = Financeiro.textos(ProcessoMultitec.factory.getSCF5051BO().getDadosRelatorio(este, nada, false, p));
		assertTrue(t.contains(c.getDa30codigo()) && t.contains("R"));
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5055BO().getDadosRelatorio(este, nada, nada, false, p));
		assertTrue(t.contains(c.getDa30codigo()) && t.contains(cliente.getAb80codigo()));
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5056BO().getDadosRelatorio(este, nada, false, p));
		assertTrue(t.contains(c.getDa30codigo()) && t.contains(unidade.getAb36codigo()));
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5054BO().getDadosRelatorio(este, nada, nada, Financeiro.data(2024, 2, 1), Financeiro.data(2024, 2, 29), false, p));
		assertTrue(t.contains("Visita técnica"));
		// Feb 1 to Mar 31 holds two due dates, Feb 10 and Mar 10, so the contract code is expected
		// exactly twice.
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5053BO().getDadosRelatorio(este, true, Financeiro.data(2024, 2, 1), Financeiro.data(2024, 3, 31), p));
		assertEquals(2, t.stream().filter(c.getDa30codigo()::equals).count());
		assertTrue(t.contains("300"));
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5001L1BO().getDadosRelatorio(este, p));
		assertTrue(t.contains(c.getDa30codigo()) && t.contains("Receber") && t.contains("Nenhum"));
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5050BO().getDadosRelatorio(este, true, nada, Financeiro.data(2024, 1, 1), Financeiro.data(2024, 12, 31), false, p));
		assertTrue(t.contains(c.getDa30codigo()));
		// In this call the contract filter sits in the second filter position, after nada.
		t = Financeiro.textos(ProcessoMultitec.factory.getSCF5052BO().getDadosRelatorio(nada, este, nada, nada, Financeiro.data(2024, 2, 1), Financeiro.data(2024, 2, 29), false, true, p));
		assertTrue(t.contains(c.getDa30codigo()) && t.contains("Visita técnica"));
	}
}
