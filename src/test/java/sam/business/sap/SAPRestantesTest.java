/*
 * Checks the monthly depreciation posting of SAP0601BO against the two assets prepared by
 * SAPRelatorioTest. Setup reuses that class's database and assets, then derives a per-run code.
 * That code names a new classification, its two accounts and the batch. The test moves both assets
 * into the new classification and posts one month into a batch. It then reloads the batch to
 * compare its lines and total, and shows that a second batch for the same month is refused.
 */
package sam.business.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static sam.business.scv.SCVPedidoTest.empresa;
import static sam.business.scv.SCVPedidoTest.zerado;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab20;
import cadastro.Ab21;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

/** Jobs do SAP ainda sem teste: a contabilização da depreciação (os bens de SAPRelatorioTest). */
public class SAPRestantesTest {

	/**
	 * Per-run code set in banco. It prefixes the classification, both account codes (suffixes D
	 * and A) and the batch number, so the expected strings can be built from it.
	 */
	static String cod;

	@BeforeAll
	static void banco() throws Exception {
		// Must run first: the assets prensa and furadeira and the cost centre cc used below all
		// come from this setup.
		SAPRelatorioTest.banco();
		// The remainder by 100000 bounds the numeric part after the D to at most five digits.
		cod = "D" + SistemaTeste.unico() % 100000;
	}

	/**
	 * Creates and stores an Ab21 with the given code and a name derived from it. The reduced
	 * number is unico modulo 100000000, which fits in an int, plus one, so a remainder of 0 still
	 * gives 1.
	 */
	static Ab21 conta(String codigo) throws Exception {
		Ab21 c = empresa(zerado(new Ab21()));
		c.setAb21codigo(codigo);
		c.setAb21nome("CONTA " + codigo);
		c.setAb21reduzido((int) (SistemaTeste.unico() % 100000000) + 1);
		RootDAO.factory.getAb21DAO().saveOrUpdate(c);
		return c;
	}

	/** SAP0601BO: a depreciação do mês dos bens da classificação num lançamento do lote (débito despesa, crédito depreciação acumulada); o mês fica contabilizado */
	@Test
	public void contabilizarDepreciacao() throws Exception {
		Ec01 maquinas = new Ec01();
		maquinas.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		maquinas.setEc01codigo(cod);
		maquinas.setEc01nome("MAQUINAS");
		// The D account is expected as the debit and the A account as the credit of the posted
		// line.
		maquinas.setAb21ByEc01ctadd(conta(cod + "D"));
		maquinas.setAb21ByEc01ctada(conta(cod + "A"));
		RootDAO.factory.getEc01DAO().save(maquinas);
		Decimal zero = new Decimal(0);
		Date dia = SAPRelatorioTest.data(2023, 5, 31);
		// Each asset is reloaded by id and moved into the new classification under cost centre cc,
		// dated the same day, with zero amounts.
		for (Ec03 imob : new Ec03[] { SAPRelatorioTest.prensa, SAPRelatorioTest.furadeira })
			ProcessoMultitec.factory.getSAP0301BO().reclassificarBens(maquinas, SAPRelatorioTest.cc, RootDAO.factory.getEc03DAO().get(imob.getEc03id()), null, null, null, null, null, null, null,
					null, null, null, null, null, dia, "RECLASSIFICACAO", dia, zero, zero, zero, zero);
		// The batch is only built here, not saved; it is read back by its id after posting, so the
		// job must store it.
		Eb07 lote = empresa(zerado(new Eb07()));
		lote.setEb07lote(cod);
		lote.setEb07data(SAPRelatorioTest.data(2025, 6, 30));
		SAP0601BO bo = ProcessoMultitec.factory.getSAP0601BO();
		bo.contabilizarDepreciacao(SAPRelatorioTest.data(2025, 6, 1), SAPRelatorioTest.data(2025, 6, 30), lote, cod, SAPRelatorioTest.data(2025, 6, 30), SAPRelatorioTest.data(2025, 6, 30),
				"DEPRECIACAO", "SOCIETARIA", null, null, null, null, null, false);
		// Reading the batch back checks what was stored, not the in-memory object.
		Eb07 gravado = RootDAO.factory.getEb07DAO().get(lote.getEb07id());
		List<String> r = new ArrayList<String>();
		for (Eb071 l : gravado.getEb071s())
			r.add(l.getEb071lct() + " " + l.getAb21ByEb071ctadeb().getAb21codigo() + " " + l.getAb21ByEb071ctacred().getAb21codigo() + " " + l.getEb071valor().setScale(2).toPlainString());
		// 12,50 da prensa e 8,33 da furadeira em junho
		assertEquals("[1 " + cod + "D " + cod + "A 20.83]", r.toString());
		// The batch total equals that single line's value.
		assertEquals("20.83", gravado.getEb07valor().setScale(2).toPlainString());
		// o mês contabilizado não se contabiliza de novo
		Eb07 outro = empresa(zerado(new Eb07()));
		outro.setEb07lote(cod + "X");
		outro.setEb07data(SAPRelatorioTest.data(2025, 6, 30));
		// Same month and classification with a new batch: the job must refuse to post the period
		// again.
		assertThrows(ValidacaoException.class, () -> bo.contabilizarDepreciacao(SAPRelatorioTest.data(2025, 6, 1), SAPRelatorioTest.data(2025, 6, 30), outro, cod, SAPRelatorioTest.data(2025, 6, 30),
				SAPRelatorioTest.data(2025, 6, 30), "DEPRECIACAO", "SOCIETARIA", null, null, null, null, null, false));
	}
}
