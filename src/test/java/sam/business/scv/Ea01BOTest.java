/*
 * Unit tests for Ea01BO document calculations. They cover totaling item fields into the header,
 * prorating a value over items by a base field, splitting an amount into installments by a payment
 * condition, and pricing from a table with a compound financial charge. documento builds an
 * in-memory document whose items have all 130 value fields zeroed and field 0 set to the given
 * base; campo reads one field back as plain strings in item order. Only the last two tests save
 * conditions, items and price tables.
 */
package sam.business.scv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;
import sam.kernel.ProcessoMultitec;
import sam.vo.VariaveisDoSistemaVO;
import sam.dao.kernel.RootDAO;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class Ea01BOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	/** documento com um item por base (campo 0), os demais campos dos itens zerados */
	private static Ea01 documento(String... bases) {
		Ea01 doc = new Ea01();
		// A LinkedHashSet keeps insertion order, so campo and toArray list the items by sequence.
		doc.setEa011s(new LinkedHashSet<>());
		for (int s = 0; s < bases.length; s++) {
			Ea011 item = new Ea011();
			item.setEa011seq(s + 1);
			// Every field gets a value before the BO reads it. Field 0 is then overwritten with
			// the base.
			for (int i = 0; i < 130; i++) item.setValor(i, new Decimal(0));
			item.setValor(0, new Decimal(bases[s]));
			doc.getEa011s().add(item);
		}
		return doc;
	}

	private static String[] campo(Ea01 doc, int campo) {
		// toPlainString avoids exponent notation and keeps the scale, as in "3.33" or "25.00".
		return doc.getEa011s().stream().map(i -> i.getValor(campo).toPlainString()).toArray(String[]::new);
	}

	@Test
	public void totalizarSomaOsItensMenosOsCamposNaoSomados() throws Exception {
		Ea01 doc = documento("2", "3");
		// Array order follows insertion: itens[0] has base 2, itens[1] base 3.
		Ea011[] itens = doc.getEa011s().toArray(new Ea011[0]);
		itens[0].setValor(5, new Decimal("10.50"));
		itens[1].setValor(5, new Decimal("4.50"));
		// Fields 5 and 7 are marked as not summed for item 2, so its 4.50 is left out: field 5
		// totals 10.50, while field 0 still sums 2 + 3 = 5.
		itens[1].setEa011strnaosoma("5;7");
		// The header's field 9 is preset to 99 and expected to be 0 afterwards, so totaling
		// overwrites header fields from the items even when they add up to zero.
		doc.setValor(9, new Decimal(99));
		new Ea01BO().totalizarItens(doc);
		assertEquals(0, doc.getValor(0).compareTo(5.0));
		assertEquals(0, doc.getValor(5).compareTo(10.5));
		assertEquals(0, doc.getValor(9).compareTo(0.0));
	}

	@Test
	public void rateioPelaBaseUltimoItemLevaASobra() throws Exception {
		Ea01 doc = documento("1", "1", "1");
		doc.setValor(0, new Decimal(3));
		Ea01BO bo = new Ea01BO();
		// 10 over three equal bases: each gets 10 / 3 rounded to 3.33, and the last takes the
		// remainder 10 − 6.66 = 3.34. The header field 7 becomes 10.
		bo.efetuarRateio(doc, new Decimal(10), 0, 7, false, true);
		assertEquals("[3.33, 3.33, 3.34]", Arrays.toString(campo(doc, 7)));
		assertEquals(0, doc.getValor(7).compareTo(10.0));
		// somando ao saldo que o campo já tem
		bo.efetuarRateio(doc, new Decimal(3), 0, 7, true, true);
		assertEquals("[4.33, 4.33, 4.34]", Arrays.toString(campo(doc, 7)));
		assertEquals(0, doc.getValor(7).compareTo(13.0));
		// item de base zero nada recebe
		doc = documento("1", "0", "3");
		doc.setValor(0, new Decimal(4));
		// The four-argument overload, with bases 1, 0, 3 against a header base of 4: 100 × 1/4 =
		// 25, 0, and 100 × 3/4 = 75.
		bo.efetuarRateio(doc, new Decimal(100), 0, 8);
		assertEquals("[25.00, 0.00, 75.00]", Arrays.toString(campo(doc, 8)));
	}

	@Test
	public void parcelamentoPelaCondicaoDePagamento() throws Exception {
		// 30/60/90 dias da emissão; vencimento real no domingo passa para a segunda, no sábado também
		Ab31 cond = new Ab31();
		cond.setAb31codigo("T" + SistemaTeste.unico() % 100000000);
		cond.setAb31database(0);
		cond.setAb31desctxcond(new Decimal(0));
		for (String g : new String[] { "database", "vctonom", "vctoreal" })
			for (int d = 1; d <= 7; d++) Ab31.class.getMethod("setAb31dias" + g + d, Integer.class).invoke(cond, 0);
		cond.setAb31diasvctoreal1(1);
		cond.setAb31diasvctoreal7(2);
		RootDAO.factory.getAb31DAO().saveOrUpdate(cond);
		for (int p = 1; p <= 3; p++) {
			Ab311 parc = new Ab311();
			parc.setAb31(cond);
			parc.setAb311dias(30 * p);
			// 33.33 + 33.33 + 33.34 = 100, so the percentages cover the whole amount.
			parc.setAb311percentual(new Decimal(p < 3 ? "33.33" : "33.34"));
			parc.setAb311diavcto(0);
			parc.setAb311ref(0);
			RootDAO.factory.getAb311DAO().saveOrUpdate(parc);
		}
		Decimal zero = new Decimal(0);
		MultiMap m = new Ea01BO().parcelamento(cond.getAb31id(), 0, false, new GregorianCalendar(2020, 0, 10).getTime(), null, null, new Decimal(100), new Decimal(100),
				zero, 0, 0, 0, 0, zero, 0, zero, 0, zero, zero, null, 0, null);
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		assertEquals(3, m.size());
		String[] r = new String[3];
		for (int i = 0; i < 3; i++)
			r[i] = m.getValorInteger(i, "numero") + " " + m.getValorDecimal(i, "vlrParcela").toPlainString() + " " + f.format(m.getValorDate(i, "dtVctoNominal")) + " " + f.format(m.getValorDate(i, "dtVctoReal"));
		// Worked dates from Friday 10/01/2020. +30 is Sunday 09/02, which moves one day to 10/02.
		// +60 is Tuesday 10/03 (2020 has 29 February days). +90 is Thursday 09/04. Both of these
		// keep their nominal date.
		assertEquals("[1 33.33 09/02/2020 10/02/2020, 2 33.33 10/03/2020 10/03/2020, 3 33.34 09/04/2020 09/04/2020]", Arrays.toString(r));
	}

	@Test
	public void precoDaTabelaComEncargoFinanceiroComposto() throws Exception {
		// QTDECUNIT is set to 2 before pricing. The expected unit price has two decimal places.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("QTDECUNIT", "AB01", "2");
		String cod = "P" + SistemaTeste.unico() % 100000000;
		Ab31 cond = new Ab31();
		cond.setAb31codigo(cod);
		cond.setAb31txencfin(new Decimal(2));
		cond.setAb31calcencfin(2);
		RootDAO.factory.getAb31DAO().saveOrUpdate(cond);
		for (int p = 1; p <= 2; p++) {
			Ab311 parc = new Ab311();
			parc.setAb31(cond);
			parc.setAb311dias(30 * p);
			// Two installments of 50% at 30 and 60 days. The last one sets how many periods the
			// charge compounds over.
			parc.setAb311percentual(new Decimal(50));
			parc.setAb311diavcto(0);
			parc.setAb311ref(0);
			RootDAO.factory.getAb311DAO().saveOrUpdate(parc);
		}
		Ab50 item = new Ab50();
		item.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(item.getNomeEmpCentralizadora()));
		item.setAb50codigo(cod);
		item.setAb50mps(0);
		RootDAO.factory.getAb50DAO().saveOrUpdate(item);
		Ab60 tabela = new Ab60();
		tabela.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(tabela.getNomeEmpCentralizadora()));
		tabela.setAb60codigo(cod);
		tabela.setAb60icp(0);
		RootDAO.factory.getAb60DAO().saveOrUpdate(tabela);
		Decimal zero = new Decimal(0);
		Ab601 preco = new Ab601();
		preco.setAb60(tabela);
		preco.setAb50(item);
		preco.setAb31(cond);
		preco.setAb601qt(new Decimal(100));
		preco.setAb601txdesc(zero);
		preco.setAb601preco(new Decimal(100));
		preco.setAb601precoprov(zero);
		preco.setAb601precomin(zero);
		preco.setAb601precomax(zero);
		// Commission rates 0 to 4 are zeroed by reflection, so the price is not affected by
		// commission.
		for (int t = 0; t <= 4; t++) Ab601.class.getMethod("setAb601txcom" + t, Decimal.class).invoke(preco, zero);
		RootDAO.factory.getAb601DAO().saveOrUpdate(preco);
		// Worked number: 100 × 1.02 = 102, then × 1.02 = 104.04, read from row 0's "precoUnit".
		MultiMap m = new Ea01BO().obterPrecoUnitarioTaxaComissao(0, 0, new GregorianCalendar(2020, 0, 10).getTime(), null, item.getAb50id(), zero, tabela.getAb60id(), cond.getAb31id(),
				zero, new Decimal(1), null, 0, 0, 0);
		// 2% a cada 30 dias, composto até a última parcela (60 dias): 100 x 1,02^2
		assertEquals("104.04", m.getValorDecimal(0, "precoUnit").toPlainString());
	}
}
