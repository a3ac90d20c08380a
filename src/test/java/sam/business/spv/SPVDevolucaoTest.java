/*
 * Covers two steps of the return and exchange flow against an installed database: SPV0402BO
 * cancelling a return still in process, and SPV0202P3BO composing the returned-items text and
 * settling a return by voucher. banco runs once and creates a document type, client and unit group
 * all coded with cod, kept in static fields; documento and unidade build on them, so every record
 * a test makes belongs to the same client.
 */
package sam.business.spv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab39;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.scn.Db10;
import sam.vo.spv.Cc10;
import sam.vo.spv.SPVConfig;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea019;

/** Devolução/troca do PDV: acerto financeiro e cancelamento da devolução em processamento. */
public class SPVDevolucaoTest {

	/**
	 * "D" plus the last seven digits of unico(); it codes the type, client and group and prefixes
	 * unit codes.
	 */
	static String cod;
	static Ab15 tipo;
	static Ab80 cliente;
	static Ab35 grupo;
	/**
	 * Document number counter shared by both tests; documento pre-increments it, so the first
	 * document is number 1 and later ones keep counting across tests.
	 */
	static int num;

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		cod = "D" + SistemaTeste.unico() % 10000000;
		tipo = new Ab15();
		tipo.setAb15codigo(cod);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		cliente = new Ab80();
		cliente.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		cliente.setAb80codigo(cod);
		RootDAO.factory.getAb80DAO().save(cliente);
		grupo = new Ab35();
		grupo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		grupo.setAb35codigo(cod);
		RootDAO.factory.getAb35DAO().saveOrUpdate(grupo);
	}

	static Ea01 documento() throws Exception {
		Ea01 d = new Ea01();
		d.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		d.setAb15ByEa01tipo(tipo);
		d.setAb80ByEa01ent(cliente);
		d.setEa01num(++num);
		d.setEa01oper(0);
		d.setEa01emissao(0);
		d.setEa01dtemis(new Date());
		RootDAO.factory.getEa01DAO().save(d);
		return d;
	}

	/**
	 * The suffix keeps units distinct within the shared group and client, so "T" and "M" give two
	 * units.
	 */
	static Ab36 unidade(String c) throws Exception {
		Ab36 u = new Ab36();
		u.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		u.setAb35(grupo);
		u.setAb36codigo(cod + c);
		u.setAb80(cliente);
		RootDAO.factory.getAb36DAO().saveOrUpdate(u);
		return u;
	}

	/** cancelar a devolução em processo apaga a devolução, o seu documento, os itens devolvidos e os lançamentos da unidade de troca */
	@Test
	public void cancelarDevolucaoEmProcesso() throws Exception {
		// docDev is the return being cancelled and outraDev an unrelated return of the same sale;
		// only records tied to docDev or the troca unit may disappear.
		Ea01 venda = documento(), docDev = documento(), outraDev = documento();
		Ab36 troca = unidade("T"), mesa = unidade("M");
		Cc10 dev = new Cc10();
		dev.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		dev.setEa01(docDev);
		dev.setAb36(troca);
		dev.setCc10vlrdev(new Decimal(15));
		RootDAO.factory.getCc10DAO().saveOrUpdate(dev);
		// Both returned-item links point at venda; the first names docDev as its return document,
		// the second outraDev, and only the first is expected to be deleted.
		Ea019[] devolvidos = new Ea019[2];
		for (int k = 0; k < 2; k++) {
			devolvidos[k] = new Ea019();
			devolvidos[k].setEa01ByEa019doc(venda);
			devolvidos[k].setEa01ByEa019docd(k == 0 ? docDev : outraDev);
			RootDAO.factory.getEa019DAO().saveOrUpdate(devolvidos[k]);
		}
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		item.setAb50codigo(cod);
		item.setAb50mps(0);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		SPV0201BO vendas = ProcessoMultitec.factory.getSPV0201BO();
		// Three postings of 1 at 5: two on the exchange unit and one on mesa, which must survive
		// the cancellation.
		for (Ab36 u : new Ab36[] { troca, troca, mesa })
			vendas.gravarLancamento(vendas.criarLancamento(item, u, cliente, new Decimal(1), new Decimal(5), null, null, null, null, null, null));

		ProcessoMultitec.factory.getSPV0402BO().cancelarDevolucaoTrocaEmProcesso(dev.getCc10id());
		assertNull(RootDAO.factory.getCc10DAO().get(dev.getCc10id(), false));
		assertNull(RootDAO.factory.getEa01DAO().get(docDev.getEa01id(), false));
		assertNotNull(RootDAO.factory.getEa01DAO().get(outraDev.getEa01id(), false));
		assertNull(RootDAO.factory.getEa019DAO().get(devolvidos[0].getEa019id(), false));
		assertNotNull(RootDAO.factory.getEa019DAO().get(devolvidos[1].getEa019id(), false));
		assertFalse(RootDAO.factory.getDb10DAO().isLctosByIdUN(troca.getAb36id(), null, 1));
		assertTrue(RootDAO.factory.getDb10DAO().isLctosByIdUN(mesa.getAb36id(), null, 1));
	}

	/** acerto financeiro da devolução por vale: o vale ganha número e a lista dos itens devolvidos, e a devolução em processo é encerrada */
	@Test
	public void acertoPorVale() throws Exception {
		Ea01 docDev = documento();
		// Index of the quantity slot among the item values, read from the CAMPOQTDEFAT parameter
		// of CAS.
		int campoQtde = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOQTDEFAT", "CAS").intValue();
		// Items go in with seq 2 then 1 into an insertion-ordered set, yet the expected text lists
		// PRODUTO 1 first, so the text follows seq and not the set's order.
		docDev.setEa011s(new LinkedHashSet<>());
		for (int k = 2; k >= 1; k--) {
			Ea011 i = new Ea011();
			i.setEa011seq(k);
			i.setEa011descr("PRODUTO " + k);
			// All 130 value slots are zeroed before the quantity is set; k * 1.5 gives 3.0 for seq
			// 2 and 1.5 for seq 1.
			for (int v = 0; v < 130; v++) i.setValor(v, new Decimal(0));
			i.setValor(campoQtde, new Decimal(k * 1.5));
			docDev.getEa011s().add(i);
		}
		SPV0202P3BO bo = ProcessoMultitec.factory.getSPV0202P3BO();
		// The same locale-dependent DecimalFormat builds the expected quantities, so 1.5 prints
		// with three decimals, such as "1.500", in whatever separator the default locale uses.
		DecimalFormat qt = new DecimalFormat("##0.000");
		// Expected layout: the given prefix, a reference line with the type code cod and the
		// document number, an "Itens:" line, then one "quantity - description" line per item.
		assertEquals("troca\nRef. Doc. de Devolução " + cod + " - " + docDev.getEa01num() + "\nItens:\n" + qt.format(1.5) + " - PRODUTO 1\n" + qt.format(3) + " - PRODUTO 2",
				bo.comporObsItensDevolvidos("troca", docDev));

		Cc10 dev = new Cc10();
		dev.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		dev.setEa01(docDev);
		dev.setCc10vlrdev(new Decimal(20));
		RootDAO.factory.getCc10DAO().saveOrUpdate(dev);
		// The voucher is not saved here; after the settlement it must be found through the client
		// with a positive number and value 20, and the in-process return must be gone.
		Ab39 vale = new Ab39();
		vale.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		vale.setAb80(cliente);
		vale.setAb39valor(new Decimal(20));
		vale.setAb39emis(new Date());
		vale.setAb39quita(0);
		vale.setAb39obs("devolução");
		bo.devolucaoTrocaAcertoFinanceiro(dev, vale, null, null, null, null, new SPVConfig());
		assertNull(RootDAO.factory.getCc10DAO().get(dev.getCc10id(), false));
		Ab39 gravado = RootDAO.factory.getAb39DAO().findValesByEntidadeAndNotPagto(cliente.getAb80id()).get(0);
		assertTrue(gravado.getAb39num() > 0);
		assertEquals(0, gravado.getAb39valor().compareTo(20.0));
	}
}
