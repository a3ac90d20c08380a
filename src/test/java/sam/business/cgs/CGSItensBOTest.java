/*
 * Tests batch processes that update, copy or delete item data, plus DAO queries that filter by
 * item. @BeforeAll creates three items whose codes share a per-run prefix, with costs 10, 20 and
 * 30. Tests then select among them with faixa code ranges and reread them with lido. Several tests
 * write prices, flags and stock levels into these shared items, and assertions only check fields
 * set in the same test. The final test creates a table over the item tables with raw JDBC to give
 * the delete process references it must respect.
 */
package sam.business.cgs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab51;
import cadastro.Ab53;
import cadastro.Ab531;
import cadastro.Ab54;
import cadastro.Ab80;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc06;

/** Processos em lote sobre os itens, e os filtros das consultas por item. */
public class CGSItensBOTest {

	static String prefixo;
	static Ab50 i1, i2, i3;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		prefixo = "I" + SistemaTeste.unico() % 10000000;
		i1 = item("1", 10);
		i2 = item("2", 20);
		i3 = item("3", 30);
	}

	/**
	 * The Aa50 name record is saved first because the item refers to it. mps, group and type are
	 * all 0, and the cost is the given value.
	 */
	static Ab50 item(String cod, int custo) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na("ITEM " + cod);
		RootDAO.factory.getAa50DAO().save(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAa50(aa50);
		i.setAb50codigo(prefixo + cod);
		i.setAb50mps(0);
		i.setAb50grupo(0);
		i.setAb50tipo(0);
		i.setAb50custo(new Decimal(custo));
		i.setAb50precolivre(new Decimal(0));
		i.setAb50precolivre1(new Decimal(0));
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/**
	 * Rereads the item from the database, so assertions see what the process persisted rather than
	 * the in-memory object.
	 */
	static Ab50 lido(Ab50 i) throws Exception {
		return RootDAO.factory.getAb50DAO().get(i.getAb50id(), false);
	}

	/**
	 * Inclusive string range on the item code; for example faixa("1", "2") selects i1 and i2.
	 */
	static ParametrosWhere faixa(String de, String ate) {
		return ParametrosWhere.createWhere("ab50codigo BETWEEN :codIni AND :codFim", new String[] { "codIni", "codFim" }, new Object[] { prefixo + de, prefixo + ate });
	}

	/** reajuste em massa: só os itens do filtro recebem custo x fator na coluna escolhida */
	@Test
	public void reajustePrecoComFiltro() throws Exception {
		// Source column ab50custo, target ab50vlr1, factor 1.5 over items 1 to 2: 10 x 1.5 = 15
		// and 20 x 1.5 = 30, while i3, outside the filter, keeps 0.
		ProcessoMultitec.factory.getCGS1017BO().manipularPrecosValores(0, faixa("1", "2"), Arrays.asList(0), true, "ab50custo", null, "ab50vlr1", new Decimal(1.5));
		assertEquals(0, lido(i1).getAb50vlr1().compareTo(15.0));
		assertEquals(0, lido(i2).getAb50vlr1().compareTo(30.0));
		assertEquals(0, lido(i3).getAb50vlr1().compareTo(0.0));
	}

	/** preço livre editado em lote: a data muda só no preço que mudou */
	@Test
	public void precoLivreEmLote() throws Exception {
		MultiMap m = new MultiMap("ab50id, ab50precolivre, ab50precolivre1");
		// i1's second free price is passed back unchanged, so only its first price changes; i3
		// changes both.
		m.addRow(i1.getAb50id(), new Decimal(12), lido(i1).getAb50precolivre1());
		m.addRow(i3.getAb50id(), new Decimal(33), new Decimal(34));
		ProcessoMultitec.factory.getCGS0606BO().atualizarPrecoLivreItens(m);
		Ab50 a = lido(i1), c = lido(i3);
		assertEquals(0, a.getAb50precolivre().compareTo(12.0));
		// A changed price gets its date field filled.
		assertNotNull(a.getAb50dtlivre());
		assertEquals(0, c.getAb50precolivre().compareTo(33.0));
		assertEquals(0, c.getAb50precolivre1().compareTo(34.0));
		assertNotNull(c.getAb50dtlivre1());
	}

	/** indicadores e inativação em lote */
	@Test
	public void dadosDosItensEmLote() throws Exception {
		// One row per item: id, current inactivation date, an inactivate flag, then the indicator
		// values to store.
		MultiMap m = new MultiMap("ab50id, ab50di, inativar, ab50movest, ab50dispvenda, ab50dispcompra, ab50inv, ab50itemterc, ab50incentivo");
		m.addRow(i2.getAb50id(), null, true, 1, 1, 0, 1, 0, 0);
		m.addRow(i3.getAb50id(), null, false, 0, 0, 1, 0, 1, 1);
		ProcessoMultitec.factory.getCGS0614BO().atualizarDadosItens(m);
		Ab50 b = lido(i2), c = lido(i3);
		// inativar true records a date in ab50di; false leaves it null.
		assertNotNull(b.getAb50di());
		assertEquals(1, b.getAb50movest());
		assertEquals(0, b.getAb50dispcompra());
		assertNull(c.getAb50di());
		assertEquals(1, c.getAb50dispcompra());
		assertEquals(1, c.getAb50incentivo());
		m = new MultiMap("ab50id, ab50di, inativar, ab50movest, ab50dispvenda, ab50dispcompra, ab50inv, ab50itemterc, ab50incentivo");
		// Passing the current date with inativar false clears ab50di, which reactivates the item.
		m.addRow(i2.getAb50id(), b.getAb50di(), false, 1, 1, 0, 1, 0, 0);
		ProcessoMultitec.factory.getCGS0614BO().atualizarDadosItens(m);
		assertNull(lido(i2).getAb50di());
	}

	/** etiquetas filtradas por item e por entidade */
	@Test
	public void etiquetasComFiltros() throws Exception {
		Ab80 ent = new Ab80();
		ent.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		ent.setAb80codigo(prefixo);
		RootDAO.factory.getAb80DAO().save(ent);
		// Months are zero-based, so this is 5 March 2024; it is used as both ends of the
		// issue-date range.
		Date dia = new GregorianCalendar(2024, 2, 5).getTime();
		for (Ab50 i : new Ab50[] { i1, i2, i3 }) {
			Bc06 e = new Bc06();
			e.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			// The label number is the item code without its leading "I".
			e.setBc06num(i.getAb50codigo().substring(1));
			e.setAb50(i);
			e.setAb80(ent);
			e.setBc06lote("L");
			e.setBc06serie("S");
			e.setBc06numdoc(1);
			e.setBc06emissao(dia);
			e.setBc06sam(1);
			RootDAO.factory.getBc06DAO().save(e);
		}
		// All other ranges are wide and the entity filter matches all three labels, so only the
		// item range 2 to 3 excludes i1; rows come back ordered by item code.
		ListResultSet rs = RootDAO.factory.getBc06DAO().findEtiquetasBetweenItemAndLoteAndSerieAndEmissaoAndTipoAndEntidadeAndNumDocAndEtiqueta(0, faixa("2", "3"), "A", "Z", "A", "Z", dia, dia,
				new ParametrosWhere(), ParametrosWhere.createWhere("bc06ent = :ent", "ent", ent.getAb80id()), 0, 9, "0", "99999999999999999999");
		assertEquals(2, rs.size());
		assertEquals(prefixo + "2", rs.getString(0, "ab50codigo"));
		assertEquals(prefixo + "3", rs.getString(1, "ab50codigo"));
	}

	/** lançamentos de estoque de um documento, com os filtros da tela */
	@Test
	public void lancamentosDoDocumentoComFiltros() throws Exception {
		Ab54 st = new Ab54();
		st.setAb54codigo(prefixo);
		RootDAO.factory.getAb54DAO().saveOrUpdate(st);
		Ab19 loc = new Ab19();
		loc.setAb19codigo(prefixo);
		RootDAO.factory.getAb19DAO().saveOrUpdate(loc);
		Ab15 tipo = new Ab15();
		tipo.setAb15codigo(prefixo);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		Ab80 ent = new Ab80();
		ent.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		ent.setAb80codigo(prefixo + "D");
		RootDAO.factory.getAb80DAO().save(ent);
		for (String lote : new String[] { "A", "B", "C" }) {
			Bc02 l = new Bc02();
			// The company is the centralizing company named by the entry itself.
			l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
			l.setAb50ByBc02item(i1);
			l.setAb54(st);
			l.setAb19(loc);
			l.setBc02mov(0);
			l.setBc02data(new Date());
			// The quantity comes from the lot letter: A = 1, B = 2, C = 3.
			l.setBc02qt(new Decimal(lote.charAt(0) - 'A' + 1));
			l.setBc02lote(lote);
			l.setBc02serie("");
			l.setBc02lctprinc(0);
			l.setAb15ByBc02tipo(tipo);
			l.setBc02num(7);
			l.setAb80ByBc02ent(ent);
			l.setBc02ecfserie("1");
			RootDAO.factory.getBc02DAO().save(l);
		}
		// Fixed filters: item, movement 0, type, document 7, entity and ECF series "1". The two
		// extra where clauses keep the location and drop lot B.
		ListResultSet rs = RootDAO.factory.getBc02DAO().findLancamentosByDocumento(i1.getAb50id(), 0, tipo.getAb15id(), 7, ent.getAb80id(), "1",
				ParametrosWhere.createWhere("bc02local = :loc", "loc", loc.getAb19id()), ParametrosWhere.createWhere("bc02lote <> :lote", "lote", "B"));
		assertEquals(2, rs.size());
		assertEquals("A", rs.getString(0, "bc02lote"));
		assertEquals("C", rs.getString(1, "bc02lote"));
		// The second remaining row is lot C, with quantity 3.
		assertEquals(0, rs.getDecimal(1, "bc02qt").compareTo(3.0));
	}

	/** níveis de estoque gravados em lote (sem fórmula de composição) */
	@Test
	public void niveisDeEstoque() throws Exception {
		MultiMap m = new MultiMap("ab50id, formula, ab50estmax, ab50estmin, ab50estseg, ab50ptoped");
		// i1 has formula 0 and i2 has null; both rows are stored with the given levels.
		m.addRow(i1.getAb50id(), 0, new Decimal(100), new Decimal(10), new Decimal(5), new Decimal(20));
		m.addRow(i2.getAb50id(), null, new Decimal(50), new Decimal(1), new Decimal(0), new Decimal(2));
		ProcessoMultitec.factory.getCGS0607BO().atualizarNiveisEstoqueItens(m);
		Ab50 a = lido(i1), b = lido(i2);
		assertEquals(0, a.getAb50estmax().compareTo(100.0));
		assertEquals(0, a.getAb50ptoped().compareTo(20.0));
		assertEquals(0, b.getAb50estmin().compareTo(1.0));
		assertEquals(0, b.getAb50estseg().compareTo(0.0));
	}

	/** as quantidades de inspeção do item origem substituem as dos itens da busca */
	@Test
	public void replicarQuantidades() throws Exception {
		// i1 gets two quantity ranges (1-2 and 5-10) and i3 gets one (9-18).
		for (Object[] q : new Object[][] { { i1, 1 }, { i1, 5 }, { i3, 9 } }) {
			Ab51 a = new Ab51();
			a.setAb50((Ab50) q[0]);
			a.setAb51qtmin(new Decimal((Integer) q[1]));
			a.setAb51qtmax(new Decimal((Integer) q[1] * 2));
			RootDAO.factory.getAb51DAO().saveOrUpdate(a);
		}
		// Copies i1's quantities to items 1 to 3, a range that includes i1 itself.
		ProcessoMultitec.factory.getCGS0602P2BO().replicarQuantidadesSCQ(i1.getAb50id(), new Integer[] { 0 }, faixa("1", "3"));
		for (Ab50 i : new Ab50[] { i2, i3 }) {
			List<Long> ids = RootDAO.factory.getAb51DAO().findIdsByItem(i.getAb50id());
			assertEquals(2, ids.size());
			double soma = 0;
			for (Long id : ids)
				soma += RootDAO.factory.getAb51DAO().get(id, false).getAb51qtmax().doubleValue();
			// 2 + 10 = 12 means each item now holds exactly i1's two ranges; i3's own 9-18 row was
			// replaced.
			assertEquals(12.0, soma);
		}
		// i1 is in the range but is not doubled.
		assertEquals(2, RootDAO.factory.getAb51DAO().findIdsByItem(i1.getAb50id()).size());
	}

	/** valores por estado, por município e por entidade gravados para cada item da seleção; os existentes podem ser ignorados */
	@Test
	public void valoresPorEstadoEPorEntidade() throws Exception {
		Aa60 uf1 = new Aa60(), uf2 = new Aa60();
		uf1.setAa60uf("X1");
		uf2.setAa60uf("X2");
		RootDAO.factory.getAa60DAO().saveOrUpdate(uf1);
		RootDAO.factory.getAa60DAO().saveOrUpdate(uf2);
		ParametrosWhere ufs = ParametrosWhere.createWhere("aa60id IN (:u1, :u2)", new String[] { "u1", "u2" }, new Object[] { uf1.getAa60id(), uf2.getAa60id() });
		// The number before " - " picks the column: "17 - Valor 17" writes ab502vlr17 and "3 -
		// Texto 3" writes ab502str3, and true with "msg" fills ab502msg. Items 1 and 2 times two
		// states gives four records.
		ProcessoMultitec.factory.getCGS0602P1BO().gerarDadosNosEstadosPorItens(new Integer[] { 0 }, faixa("1", "2"), new ParametrosWhere(), 2, ufs, new ParametrosWhere(),
				false, "17 - Valor 17", new Decimal(4.5), "3 - Texto 3", "ST", true, "msg");
		Ab502 e = RootDAO.factory.getAb502DAO().findByUniqueKey(i2.getAb50id(), uf2.getAa60id());
		assertEquals(0, e.getAb502vlr17().compareTo(4.5));
		assertEquals("ST", e.getAb502str3());
		assertEquals("msg", e.getAb502msg());
		assertNotNull(RootDAO.factory.getAb502DAO().findByUniqueKey(i1.getAb50id(), uf1.getAa60id()));
		// i3 is outside the item range and gets no state record.
		assertNull(RootDAO.factory.getAb502DAO().findByUniqueKey(i3.getAb50id(), uf1.getAa60id()));
		// true skips existing records, so the 9 is not written and 4.5 remains.
		ProcessoMultitec.factory.getCGS0602P1BO().gerarDadosNosEstadosPorItens(new Integer[] { 0 }, faixa("1", "2"), new ParametrosWhere(), 2, ufs, new ParametrosWhere(),
				true, "17 - Valor 17", new Decimal(9), "Nenhum", null, false, null);
		assertEquals(0, RootDAO.factory.getAb502DAO().findByUniqueKey(i2.getAb50id(), uf2.getAa60id()).getAb502vlr17().compareTo(4.5));

		Aa601 m1 = new Aa601(), m2 = new Aa601();
		for (Aa601 m : new Aa601[] { m1, m2 }) {
			m.setAa60(uf1);
			m.setAa601nome(prefixo + (m == m1 ? "M1" : "M2"));
			RootDAO.factory.getAa601DAO().saveOrUpdate(m);
		}
		// Municipalities matching the name prefix in state X1, for item 1 only: "05 - Valor 5"
		// writes ab505vlr5 and "1 - Texto 1" writes ab505str1.
		ProcessoMultitec.factory.getCGS0602P4BO().gerarDadosNosMunicipiosPorItens(new Integer[] { 0 }, faixa("1", "1"), new ParametrosWhere(), 2,
				ParametrosWhere.createWhere("aa601nome LIKE :m", "m", prefixo + "M%"), ParametrosWhere.createWhere("aa60id = :uf", "uf", uf1.getAa60id()), new ParametrosWhere(),
				false, "05 - Valor 5", new Decimal(2), "1 - Texto 1", "MU");
		assertEquals(0, RootDAO.factory.getAb505DAO().findByUniqueKey(i1.getAb50id(), m2.getAa601id()).getAb505vlr5().compareTo(2.0));
		assertEquals("MU", RootDAO.factory.getAb505DAO().findByUniqueKey(i1.getAb50id(), m1.getAa601id()).getAb505str1());
		assertNull(RootDAO.factory.getAb505DAO().findByUniqueKey(i2.getAb50id(), m1.getAa601id()));

		Ab80 c1 = new Ab80(), c2 = new Ab80();
		for (Ab80 c : new Ab80[] { c1, c2 }) {
			c.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			c.setAb80codigo(prefixo + (c == c1 ? "E1" : "E2"));
			RootDAO.factory.getAb80DAO().save(c);
		}
		// Both entities with the E prefix receive ab506vlr2 = 7 for i3 only.
		ProcessoMultitec.factory.getCGS0602P3BO().gerarDadosNasEntidadesPorItens(new Integer[] { 0 }, faixa("3", "3"), new ParametrosWhere(), 2,
				ParametrosWhere.createWhere("ab80codigo LIKE :e", "e", prefixo + "E%"), new ParametrosWhere(), 1, new ParametrosWhere(), false, "02 - Valor 2", new Decimal(7));
		assertEquals(0, RootDAO.factory.getAb506DAO().findByUniqueKey(i3.getAb50id(), c1.getAb80id()).getAb506vlr2().compareTo(7.0));
		assertEquals(0, RootDAO.factory.getAb506DAO().findByUniqueKey(i3.getAb50id(), c2.getAb80id()).getAb506vlr2().compareTo(7.0));
		assertNull(RootDAO.factory.getAb506DAO().findByUniqueKey(i1.getAb50id(), c1.getAb80id()));
	}

	/** o filtro final dos estados limita os estados, e não entra na consulta dos itens */
	@Test
	public void valoresPorEstadoComFiltroFinal() throws Exception {
		Aa60 uf = new Aa60();
		uf.setAa60uf("X3");
		RootDAO.factory.getAa60DAO().saveOrUpdate(uf);
		// X3 is given as the lower bound in one filter and the upper bound in the last, or final,
		// filter, yet the record for i1 in X3 is still created.
		ProcessoMultitec.factory.getCGS0602P1BO().gerarDadosNosEstadosPorItens(new Integer[] { 0 }, faixa("1", "1"), new ParametrosWhere(), 2,
				ParametrosWhere.createWhere("aa60uf >= :ufIni", "ufIni", "X3"), ParametrosWhere.createWhere("aa60uf <= :ufFim", "ufFim", "X3"),
				false, "17 - Valor 17", new Decimal(1), "Nenhum", null, false, null);
		assertNotNull(RootDAO.factory.getAb502DAO().findByUniqueKey(i1.getAb50id(), uf.getAa60id()));
	}

	/** relatório dos itens de cada agrupamento (kit) */
	@Test
	public void relatorioDeKits() throws Exception {
		// K1 holds i1 and i2, and K2 holds i3; each component has quantity 2 and price 5.
		for (String k : new String[] { "K1", "K2" }) {
			Ab53 kit = new Ab53();
			kit.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			kit.setAb53codigo(prefixo + k);
			kit.setAb53descr("KIT " + k);
			for (Ab50 i : k.equals("K1") ? new Ab50[] { i1, i2 } : new Ab50[] { i3 }) {
				Ab531 c = new Ab531();
				c.setAb50(i);
				c.setAb531qtde(new Decimal(2));
				c.setAb531preco(new Decimal(5));
				kit.addToAb531s(c);
			}
			RootDAO.factory.getAb53DAO().saveOrUpdate(kit);
		}
		JasperPrint jp = ProcessoMultitec.factory.getCGS0604L1BO().getDadosRelatorio(ParametrosWhere.createWhere("ab53codigo = :k", "k", prefixo + "K1"), new HashMap<>());
		List<String> t = jp.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
		assertTrue(t.contains(prefixo + "1") && t.contains(prefixo + "2"), t.toString());
		assertFalse(t.contains(prefixo + "3"));
		// The item name from Aa50 is printed alongside the code.
		assertTrue(t.contains("ITEM 1"));
	}

	/** itens importados são criados com os dados do item origem (unidade, tipo, estados) e a replicação se exclui pelo código */
	@Test
	public void replicarItens() throws Exception {
		Ab50 origem = lido(i3);
		origem.setAb50umu("CX");
		RootDAO.factory.getAb50DAO().saveOrUpdate(origem);
		// Reread after saving the unit so replicarItens receives the persisted origin with its
		// collections.
		origem = lido(i3);
		Ab50[] importados = new Ab50[2];
		for (int k = 0; k < 2; k++) {
			// The name records are left unsaved; r1's name read back below shows the replication
			// stores them.
			Aa50 na = new Aa50();
			na.setAa50na(prefixo + "NA" + k);
			importados[k] = new Ab50();
			importados[k].setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
			importados[k].setAa50(na);
			importados[k].setAb50codigo(prefixo + "R" + k);
		}
		ProcessoMultitec.factory.getCGS0603BO().replicarItens(origem, Arrays.asList(importados), false);
		Ab50 r1 = RootDAO.factory.getAb50DAO().findByMpsAndCodigo(0, prefixo + "R1");
		assertEquals("CX", r1.getAb50umu());
		assertEquals(prefixo + "NA1", r1.getAa50().getAa50na());
		assertTrue(r1.getAb50reduzido() > 0);
		// Null-safe counts treat a missing collection as 0, so the copy must match the origin's
		// number of state records.
		assertEquals(origem.getAb502s() == null ? 0 : origem.getAb502s().size(), r1.getAb502s() == null ? 0 : r1.getAb502s().size());

		// Only R0 is listed, so R1 stays.
		ProcessoMultitec.factory.getCGS0603BO().excluirReplicacao(0, Arrays.asList(prefixo + "R0"));
		assertNull(RootDAO.factory.getAb50DAO().findByMpsAndCodigo(0, prefixo + "R0"));
		assertNotNull(RootDAO.factory.getAb50DAO().findByMpsAndCodigo(0, prefixo + "R1"));
	}

	/** excluir a replicação de três itens, dois presos a outra tabela: o livre sai (o seu código NAD, preso, fica), os presos ficam com as suas unidades de compra */
	@Test
	public void excluirReplicacaoComItensPresos() throws Exception {
		// Three fresh items, each with purchase unit CX.
		Ab50[] itens = { item("X1", 1), item("X2", 1), item("X3", 1) };
		for (Ab50 i : itens) {
			Ab501 u = new Ab501();
			u.setAb50(i);
			u.setAb501umc("CX");
			RootDAO.factory.getAb501DAO().saveOrUpdate(u);
		}
		// The table name carries the per-run prefix. Its rows reference items X2 and X3 and the
		// name record of X1, so deleting any of them would break a foreign key.
		try (java.sql.Statement s = RootDAO.sessionFactory.openSession().getConnection().getConnection().createStatement()) {
			s.execute("CREATE TABLE preso_" + prefixo + " (item BIGINT REFERENCES ab50(ab50id), na BIGINT REFERENCES aa50(aa50id))");
			s.execute("INSERT INTO preso_" + prefixo + " VALUES (" + itens[1].getAb50id() + ", null), (" + itens[2].getAb50id() + ", null), (null, " + itens[0].getAa50().getAa50id() + ")");
		}
		// X1 is removed while X2 and X3 remain, each still with its purchase unit.
		ProcessoMultitec.factory.getCGS0603BO().excluirReplicacao(0, Arrays.asList(prefixo + "X1", prefixo + "X2", prefixo + "X3"));
		assertNull(RootDAO.factory.getAb50DAO().findByMpsAndCodigo(0, prefixo + "X1"));
		for (Ab50 i : new Ab50[] { itens[1], itens[2] })
			assertEquals("CX", RootDAO.factory.getAb501DAO().findUMCByIdItem(i.getAb50id()), i.getAb50codigo());
	}
}
