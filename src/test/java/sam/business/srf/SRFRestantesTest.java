/*
 * Covers SRF jobs that no other test exercises: stock reservation from a lot, refreshing a
 * customer's sale statistics, listing a note's transport documents, and recording transport
 * documents with freight spread over the origin notes. The @BeforeAll method maps the CAS value
 * fields, compiles a stock-movement formula, and creates two statuses, one location, a calculation
 * and two items. It then posts 20 units of each item into the available status. Those static
 * records and the cod prefix are shared by all the tests. The tests leave their own rows behind,
 * but each one creates records under fresh numbers or a fresh entity, so none depends on what
 * another leaves.
 */
package sam.business.srf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab04;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.business.sce.Bc02BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea09;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

import static sam.business.scv.SCVPedidoTest.data;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

/** Jobs do SRF ainda sem teste: reserva de estoque do lote, atualização dos sistemas integrados e conhecimentos de transporte. */
public class SRFRestantesTest {

	/**
	 * A unique prefix for every code created here, so repeated runs against the same database
	 * don't collide on unique keys.
	 */
	static String cod;
	static Ab15 tipo;
	static Ab80 cliente;
	static Ab18 calculo;
	static Ab50 item1, item2;
	static Ab54 disponivel, reservado;
	static Ab19 local;
	static Ab59 entrada, saida;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		// Taking the unique number modulo 100000000 keeps the prefix at no more than nine
		// characters.
		cod = "R" + SistemaTeste.unico() % 100000000;
		// quantidade faturada no campo 1, a do estoque no 2, ..., o total geral no 6, o frete no 9
		String[] campos = { "CAMPOQTDEFAT", "CAMPOQTDESCE", "CAMPODOCQTDE", "CAMPODOCUNIT", "CAMPODOCTOTAL", "CAMPOTOTALGERAL", "CAMPOIPI", "CAMPOICMSST",
				"CAMPOFRETE", "CAMPOFRETERED" };
		// Index i is stored as i + 1, so CAMPOQTDEFAT is field 1, CAMPOQTDESCE field 2,
		// CAMPOTOTALGERAL field 6 and CAMPOFRETE field 9; the tests' setValor and getValor numbers
		// rely on this mapping.
		for (int i = 0; i < campos.length; i++)
			ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP(campos[i], "CAS", String.valueOf(i + 1));
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "");
		tipo = DadosSRF.tipoDocumento();
		cliente = DadosSRF.entidade("CLIENTE RESERVA");
		// Reuses the movement type with key 1 if an earlier run created it, and creates it only
		// when it is absent.
		Ab04 tipoMov = RootDAO.factory.getAb04DAO().findByUniqueKey(1);
		if (tipoMov == null) {
			tipoMov = empresa(new Ab04());
			tipoMov.setAb04tipo(1);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoMov);
		}
		Ab041 movQt = new Ab041();
		movQt.setAb04(tipoMov);
		movQt.setAb041nome("movqt" + cod);
		// The movement formula copies value field 2, the stock quantity under the mapping above,
		// into bc02qt.
		movQt.setAb041textocomp("bc02.setBc02qt(bc02.getValor(2))");
		RootDAO.factory.getAb041DAO().saveOrUpdate(movQt);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		// The shared formula map is locked while the compiled type-1 formula, the type given to
		// tipoMov, is put into it.
		synchronized (formulas) {
			formulas.put(1, ProcessoMultitec.factory.getFormulaBO().compilarFormula(1));
		}
		entrada = empresa(zerado(new Ab59()));
		entrada.setAb59codigo(cod + "E");
		entrada.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(entrada);
		saida = empresa(zerado(new Ab59()));
		saida.setAb59codigo(cod + "S");
		// Only the exit movement gets ab59mov 1; the entry keeps the zeroed default.
		saida.setAb59mov(1);
		saida.setAb041(movQt);
		RootDAO.factory.getAb59DAO().saveOrUpdate(saida);
		disponivel = zerado(new Ab54());
		disponivel.setAb54codigo(cod + "D");
		// Only disponivel is flagged with ab54disp 1; reservado keeps the zeroed default.
		disponivel.setAb54disp(1);
		RootDAO.factory.getAb54DAO().saveOrUpdate(disponivel);
		reservado = zerado(new Ab54());
		reservado.setAb54codigo(cod + "R");
		RootDAO.factory.getAb54DAO().saveOrUpdate(reservado);
		local = zerado(new Ab19());
		local.setAb19codigo(cod);
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		calculo = empresa(zerado(new Ab18()));
		calculo.setAb18codigo(cod);
		calculo.setAb59ByAb18codmove(entrada);
		calculo.setAb59ByAb18codmovs(saida);
		// The calculation's state is reservado, which the reservation test expects items to move
		// into.
		calculo.setAb54ByAb18state(reservado);
		RootDAO.factory.getAb18DAO().saveOrUpdate(calculo);
		item1 = sam.business.scv.SCVPedidoTest.item(cod + "1");
		item2 = sam.business.scv.SCVPedidoTest.item(cod + "2");
		// 20 de cada item disponíveis no local
		for (Ab50 item : new Ab50[] { item1, item2 }) {
			Bc02 l = zerado(empresa(new Bc02()));
			l.setValor(2, new Decimal(20));
			l.setAb50ByBc02item(item);
			l.setAb54(disponivel);
			l.setAb19(local);
			l.setAb59(entrada);
			l.setBc02mov(0);
			l.setBc02data(data(2024, 3, 1));
			l.setBc02qt(new Decimal(20));
			l.setBc02num(0);
			l.setBc02ecfserie("0");
			new Bc02BO().gravarLancamentoEstoque(l, true, item, 4, 4, new Decimal(0), new Decimal(0));
		}
	}

	/**
	 * Reads the current quantity for an item and status at the shared local. A combination that
	 * was never posted has no Bc03 row and reads as 0, which is why the reserved status can be
	 * compared before anything has landed in it.
	 */
	static Decimal saldo(Ab50 item, Ab54 st) throws Exception {
		sam.vo.sce.Bc03 bc03 = RootDAO.factory.getBc03DAO().findByUniqueKey(item.getAb50id(), st.getAb54id(), local.getAb19id(), "0", "0", 0);
		return bc03 == null ? new Decimal(0) : bc03.getBc03qtdatu();
	}

	/** SRF1501BO: o lote reserva os itens do pedido, do status disponível ao de reserva do cálculo */
	@Test
	public void reservarEstoqueDoLote() throws Exception {
		Ea01 pedido = empresa(zerado(new Ea01()));
		pedido.setAb15ByEa01tipo(tipo);
		pedido.setEa01num(1501);
		pedido.setEa01ecfserie("0");
		pedido.setAb80ByEa01ent(cliente);
		pedido.setAb18(calculo);
		pedido.setEa01dtemis(data(2024, 3, 10));
		pedido.setEa01oper(3);
		pedido.setEa01aprovdata(data(2024, 3, 10));
		pedido.setEa01dtdesbloq(data(2024, 3, 10));
		pedido.setEa011s(new LinkedHashSet<Ea011>());
		pedido.setEa012s(new LinkedHashSet<Ea012>());
		pedido.addToEa012s(zerado(new Ea012()));
		// The two items are ordered in quantities of 6 and 4, stored in value field 1, the
		// invoiced quantity.
		int[] qtdes = { 6, 4 };
		for (int i = 0; i < 2; i++) {
			Ea011 it = zerado(new Ea011());
			it.setEa011seq(i + 1);
			it.setAb50(i == 0 ? item1 : item2);
			it.setAb54(disponivel);
			it.setAb19ByEa011local(local);
			it.setValor(1, new Decimal(qtdes[i]));
			pedido.addToEa011s(it);
		}
		RootDAO.factory.getEa01DAO().saveOrUpdate(pedido);
		Ea10 lote = empresa(new Ea10());
		lote.setEa10lote("L" + cod);
		lote.setEa10data(data(2024, 3, 10));
		lote.setAb15(tipo);
		lote.setEa10vlrdespacho(new Decimal(0));
		lote.setEa10vlrredespacho(new Decimal(0));
		lote.setEa101s(new LinkedHashSet<>());
		Ea101 ea101 = zerado(new Ea101());
		ea101.setEa01(pedido);
		ea101.setEa101seq(1);
		ea101.setEa1011s(new LinkedHashSet<>());
		// Each lot detail copies its order item's field-1 quantity, so the lot reserves exactly
		// what was ordered.
		for (Ea011 it : pedido.getEa011s()) {
			Ea1011 det = zerado(new Ea1011());
			det.setEa011(it);
			det.setEa1011qt(it.getValor(1));
			ea101.addToEa1011s(det);
		}
		lote.addToEa101s(ea101);
		RootDAO.factory.getEa10DAO().saveOrUpdate(lote);

		// The lot is reloaded by id before it is handed to the reservation, so the job works on
		// the persisted state.
		ProcessoMultitec.factory.getSRF1501BO().reservarEstoque(RootDAO.factory.getEa10DAO().get(lote.getEa10id()), 1);
		// After reservation the order's ea01sce flag reads 1.
		assertEquals(1, RootDAO.factory.getEa01DAO().get(pedido.getEa01id()).getEa01sce());
		// The expected string is 20 − 6 = 14 left and 6 reserved for item1, then 20 − 4 = 16 left
		// and 4 reserved for item2.
		assertEquals("14 6 16 4", saldo(item1, disponivel) + " " + saldo(item1, reservado) + " " + saldo(item2, disponivel) + " " + saldo(item2, reservado));
	}

	/** SRF2502BO: a atualização dos documentos de venda refaz a primeira, a última e a maior venda do cliente */
	@Test
	public void atualizarSistemasIntegradosDasVendas() throws Exception {
		Ab80 comprador = DadosSRF.entidade("CLIENTE VENDAS");
		// The buyer is flagged with ab80cli 1 before the notes are created.
		comprador.setAb80cli(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(comprador);
		java.util.List<Long> ids = new java.util.ArrayList<Long>();
		// Each row holds the note number, the day of the month and the total; the total goes into
		// field 6, CAMPOTOTALGERAL.
		int[][] notas = { { 2501, 5, 250 }, { 2502, 12, 100 } };
		for (int[] n : notas) {
			Ea01 nota = DadosSRF.documento(tipo, n[0], comprador, data(2024, 3, n[1]));
			nota.setAb18(calculo);
			nota.setEa01tipooper(1);
			nota.setValor(6, new Decimal(n[2]));
			RootDAO.factory.getEa01DAO().saveOrUpdate(nota);
			ids.add(nota.getEa01id());
		}
		ProcessoMultitec.factory.getSRF2502BO().atualizarSistemasIntegrados(ids, null, null, false, false, false, false, false, false);
		Ab80 c = RootDAO.factory.getAb80DAO().get(comprador.getAb80id());
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM");
		// The note from day 5 becomes the first sale and the note from day 12 the last, while the
		// largest sale is the earlier note, 2501 at 250, not the more recent 100.
		assertEquals("05/03 12/03 250 2501", f.format(c.getAb80cpvda()) + " " + f.format(c.getAb80cuvda()) + " " + c.getAb80cmvda().intValue() + " " + c.getAb80cnfvda());
	}

	/** os conhecimentos de transporte de uma nota: tipo e número do conhecimento, não os da nota */
	@Test
	public void conhecimentosDaNota() throws Exception {
		Ea01 nota = DadosSRF.documento(tipo, 501, cliente, data(2024, 3, 2));
		Ab15 tipoCte = DadosSRF.tipoDocumento();
		Ea01 cte = DadosSRF.documento(tipoCte, 9501, cliente, data(2024, 3, 4));
		// The Ea09 row links the note as ea09doc and the transport document as ea09docct.
		Ea09 ea09 = new Ea09();
		ea09.setEa01ByEa09doc(nota);
		ea09.setEa01ByEa09docct(cte);
		ea09.setEa09ctrl(0);
		RootDAO.factory.getEa09DAO().save(ea09);
		ListResultSet r = RootDAO.factory.getEa09DAO().findConhecimentosTransporteByIdDoc(nota.getEa01id());
		assertEquals(1, r.size());
		// The row carries the transport document's own type code and number (9501), not the note's
		// 501.
		assertEquals(tipoCte.getAb15codigo() + " 9501", r.getString(0, "ab15codigo") + " " + r.getInteger(0, "ea01num"));
	}

	/** SRF0204BO: cada conhecimento de transporte vira documento do transportador, e o frete se rateia nas notas de origem */
	@Test
	public void gravarConhecimentosDeTransporte() throws Exception {
		// Reuses the type-0 formula type if one exists and creates it otherwise, as the setup does
		// for type 1.
		cadastro.Ab04 tipoFormula = RootDAO.factory.getAb04DAO().findByUniqueKey(0);
		if (tipoFormula == null) {
			tipoFormula = empresa(new Ab04());
			tipoFormula.setAb04tipo(0);
			RootDAO.factory.getAb04DAO().saveOrUpdate(tipoFormula);
		}
		Ab041 formula = new Ab041();
		formula.setAb04(tipoFormula);
		formula.setAb041nome("calc" + cod);
		// The calculation formula is only "return", so the calculation adds no values of its own.
		formula.setAb041textocomp("return");
		RootDAO.factory.getAb041DAO().saveOrUpdate(formula);
		Map<Integer, Object> formulas = VariaveisDoSistemaVO.getInstance().getFormulas();
		synchronized (formulas) {
			// The compiled formula is cached under key 0, matching tipoFormula's type, inside the
			// same lock on the shared map.
			formulas.put(0, ProcessoMultitec.factory.getFormulaBO().compilarFormula(0));
		}
		Ab15 tipoCte = zerado(DadosSRF.tipoDocumento());
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipoCte);
		Ab18 pcd = empresa(zerado(new Ab18()));
		pcd.setAb18codigo(cod + "C");
		pcd.setAb041ByAb18fcd(formula);
		pcd.setAb15ByAb18doctipo(tipoCte);
		RootDAO.factory.getAb18DAO().saveOrUpdate(pcd);
		cadastro.Ab31 condicao = zerado(new cadastro.Ab31());
		condicao.setAb31codigo(cod);
		RootDAO.factory.getAb31DAO().saveOrUpdate(condicao);
		cadastro.Ab311 parc = zerado(new cadastro.Ab311());
		parc.setAb31(condicao);
		// A single installment at 30 days covering 100% of the amount.
		parc.setAb311dias(30);
		parc.setAb311percentual(new Decimal(100));
		RootDAO.factory.getAb311DAO().saveOrUpdate(parc);
		cadastro.Ab20 cc = empresa(zerado(new cadastro.Ab20()));
		cc.setAb20codigo(cod);
		cc.setAb20nome("FRETES");
		RootDAO.factory.getAb20DAO().saveOrUpdate(cc);
		cadastro.Ab40 nat = empresa(zerado(new cadastro.Ab40()));
		nat.setAb40codigo(cod);
		nat.setAb40nome("FRETES");
		RootDAO.factory.getAb40DAO().saveOrUpdate(nat);
		Ab80 transportadora = DadosSRF.entidade("TRANSPORTADORA CTE");
		transportadora.setAb80for(1);
		RootDAO.factory.getAb80DAO().saveOrUpdate(transportadora);
		Ab50 frete = sam.business.scv.SCVPedidoTest.item(cod + "F");
		RootDAO.factory.getAa50DAO().saveOrUpdate(zerado(frete.getAa50()));
		// notas de compra de 100 e 300 transportadas pelo primeiro conhecimento
		Map<Long, Integer> origens = new java.util.LinkedHashMap<Long, Integer>();
		Ea01[] notas = new Ea01[2];
		for (int n = 0; n < 2; n++) {
			notas[n] = DadosSRF.documento(tipo, 401 + n, cliente, data(2024, 3, 2));
			notas[n].setEa01oper(0);
			// n = 0 gives 100 and n = 1 gives 300, on both the note and its only item; these are
			// the weights the freight is spread by.
			notas[n].setValor(6, new Decimal(100 + 200 * n));
			DadosSRF.itemDoc(notas[n], item1).setValor(6, new Decimal(100 + 200 * n));
			RootDAO.factory.getEa01DAO().saveOrUpdate(notas[n]);
			// Each origin note id maps to 0; insertion order is kept by the LinkedHashMap.
			origens.put(notas[n].getEa01id(), 0);
		}
		StringBuilder colunas = new StringBuilder("ea01num, ea01serie, ea01dtemis, ea01dtes, ea01chavenfe, ea01protnfe, ea012despfrete, ea012despfretered, pathCTe, pathCTeBackup, ea01tpcte, "
				+ "vctoNominal, vctoReal, ea012emunicipio, ea012smunicipio, ea011cc, ea011nat, ea011cfop, ea011csticms, ea011cstpis, ea011cstcofins, ea011dtentrega, ea01ids");
		// Appends 130 value columns, vlr0 to vlr129, after the named columns.
		for (int c = 0; c < 130; c++) colunas.append(", vlr" + c);
		sam.kernel.util.MultiMap ctes = new sam.kernel.util.MultiMap(colunas.toString());
		// Two transport documents: 9001 with freight 40 and 9002 with freight 25.
		int[][] dados = { { 9001, 40 }, { 9002, 25 } };
		for (int i = 0; i < 2; i++) {
			ctes.addRow();
			ctes.setValueAt(dados[i][0], i, "ea01num");
			ctes.setValueAt("1", i, "ea01serie");
			ctes.setValueAt(data(2024, 3, 4), i, "ea01dtemis");
			ctes.setValueAt(data(2024, 3, 5), i, "ea01dtes");
			// The document number falls at positions 31 to 34 of the key, which the check reads
			// back with substring(31, 35).
			ctes.setValueAt("3524030000000000000057001000000" + dados[i][0] + "0000000001", i, "ea01chavenfe");
			ctes.setValueAt(0, i, "ea012despfrete");
			ctes.setValueAt(0, i, "ea012despfretered");
			ctes.setValueAt(0, i, "ea01tpcte");
			ctes.setValueAt(cc, i, "ea011cc");
			ctes.setValueAt(nat, i, "ea011nat");
			// Every value column is set to zero first, so no column is left unset.
			for (int c = 0; c < 130; c++) ctes.setValueAt(new Decimal(0), i, "vlr" + c);
			for (int c : new int[] { 1, 2, 3 }) ctes.setValueAt(new Decimal(1), i, "vlr" + c);
			// vlr4 to vlr6 carry the freight amount, which the check reads back as field 6 of each
			// saved document.
			for (int c : new int[] { 4, 5, 6 }) ctes.setValueAt(new Decimal(dados[i][1]), i, "vlr" + c);
			// Only the first document lists origin notes; the second has null, so its 25 is not
			// spread over any note.
			ctes.setValueAt(i == 0 ? origens : null, i, "ea01ids");
		}
		ProcessoMultitec.factory.getSRF0204BO().gravarConhecimentosTransporte(ctes, transportadora, pcd, frete, null, condicao, tipoCte, null, null, null, null, null, null, null,
				null, 6);
		StringBuilder r = new StringBuilder();
		for (int[] d : dados) {
			// Each saved document is found by type, number, transporter and series "0".
			Ea01 cte = RootDAO.factory.getEa01DAO().findByUniqueKey(tipoCte.getAb15id(), d[0], transportadora.getAb80id(), "0");
			r.append(cte.getEa01num()).append(" ").append(cte.getValor(6).intValue()).append(" ").append(cte.getEa01chavenfe().substring(31, 35)).append("; ");
		}
		// Field 9 is CAMPOFRETE: 40 split in proportion 100:300 gives 10.0 and 30.0.
		for (Ea01 n : notas)
			r.append(RootDAO.factory.getEa01DAO().get(n.getEa01id()).getValor(9).toPlainString()).append(" ");
		// 40 de frete rateados por 100 e 300; a maior compra do transportador é o primeiro
		Ab80 t = RootDAO.factory.getAb80DAO().get(transportadora.getAb80id());
		// The transporter's largest purchase is 40 from document 9001, ahead of the 25 from 9002.
		r.append(t.getAb80fmcpra().intValue()).append(" ").append(t.getAb80fnfcpra());
		assertEquals("9001 40 9001; 9002 25 9002; 10.0 30.0 40 9001", r.toString());
	}
}
