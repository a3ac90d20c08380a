package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab76;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;

/** Documento de produção gerado do plano: explosão da composição, totais e custo unitário. */
public class SPP0201BOTest {

	static Ab50 produto, componente;
	static Ab76 composicao;
	static Ab15 tipo;
	static Date dia = new GregorianCalendar(2024, 4, 20).getTime();

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DOCPRODPRECOCOMP", "SPP", "1"); // preço médio
		produto = SPPTeste.item("P", 1, "0");
		componente = SPPTeste.item("C", 0, "5.5");
		composicao = SPPTeste.composicao(produto, componente, "1");
		tipo = SPPTeste.tipoDocumento();
	}

	/** plano de produção com uma linha de 10 do produto */
	static Ba011 plano() throws Exception {
		Ba01 plano = new Ba01();
		plano.setAa65(produto.getAa65());
		plano.setBa01num((int) (System.nanoTime() % 100000));
		plano.setBa01data(dia);
		plano.setBa01dp(0);
		Ba011 linha = new Ba011();
		linha.setBa011linha(1);
		linha.setAb76(composicao);
		linha.setBa011nl(new Decimal(10));
		linha.setBa011destprod(new Decimal(0));
		linha.setBa011lote("L1");
		linha.setBa011serie("S1");
		plano.addToBa011s(linha);
		RootDAO.factory.getBa01DAO().saveOrUpdate(plano);
		return linha;
	}

	/** 6 de 10 destinados: custo 6 x 5,50 = 33,00 no total do documento, unitário 5,50 (pela quantidade produzida) */
	@Test
	public void documentoDoPlanoTotalizaPelaQuantidadeProduzida() throws Exception {
		Ba011 linha = plano();
		MultiMap destinar = new MultiMap("ba011id, destinar");
		destinar.addRow(linha.getBa011id(), new Decimal(6));
		Set<Long> ids = ProcessoMultitec.factory.getSPP0201P1BO().gerarDocumentosProducao(linha.getBa01(), destinar, tipo, dia, dia);
		assertEquals(1, ids.size());
		Ba10 doc = RootDAO.factory.getBa10DAO().get(ids.iterator().next());
		SPPTeste.igual("6", doc.getBa10qto());
		SPPTeste.igual("33", doc.getBa10plancomp());
		SPPTeste.igual("33", doc.getBa10plantotal());
		SPPTeste.igual("33", doc.getBa10realtotal());
		SPPTeste.igual("5.5", doc.getBa10planunit());
		SPPTeste.igual("5.5", doc.getBa10realunit());
		SPPTeste.igual("6", RootDAO.factory.getBa011DAO().get(linha.getBa011id()).getBa011destprod());
	}
}
