package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;
import sam.vo.cadastro.Aa50;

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
		produto = item("P", 1, "0");
		componente = item("C", 0, "5.5");
		composicao = new Ab76();
		composicao.setAa65(produto.getAa65());
		composicao.setAb50(produto);
		composicao.setAb76formula(1);
		RootDAO.factory.getAb76DAO().saveOrUpdate(composicao);
		Ab73 proc = new Ab73();
		proc.setAa65(produto.getAa65());
		proc.setAb73codigo("P" + produto.getAb50codigo());
		RootDAO.factory.getAb73DAO().saveOrUpdate(proc);
		Ab761 p = new Ab761();
		p.setAb76(composicao);
		p.setAb73(proc);
		p.setAb761seq(1);
		p.setAb761seqant(0);
		RootDAO.factory.getAb761DAO().saveOrUpdate(p);
		Ab7611 c = new Ab7611();
		c.setAb761(p);
		c.setAb7611seq(1);
		c.setAb50(componente);
		c.setAb7611qt(new Decimal(1));
		c.setAb7611qtfixa(0);
		c.setAb7611formula(0);
		c.setAb7611multiplicador(new Decimal(0));
		c.setAb7611perda(new Decimal(0));
		RootDAO.factory.getAb7611DAO().saveOrUpdate(c);
		tipo = new Ab15();
		tipo.setAa65(produto.getAa65());
		tipo.setAb15codigo("D" + System.nanoTime() % 100000);
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
	}

	static Ab50 item(String cod, int mps, String pm) throws Exception {
		Aa50 aa50 = new Aa50();
		aa50.setAa50na(cod);
		aa50.setAa50descr("Item " + cod);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAa50(aa50);
		i.setAb50codigo(cod + System.nanoTime() % 100000000);
		i.setAb50mps(mps);
		i.setAb50itemterc(0);
		i.setAb50pmatu(new Decimal(pm));
		Decimal zero = new Decimal(0);
		i.setAb50txindireto(zero);
		i.setAb50tximpostos(zero);
		i.setAb50txmargem(zero);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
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

	static void igual(String esperado, Decimal valor) {
		assertEquals(0, new Decimal(esperado).compareTo(valor), esperado + " <> " + valor);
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
		igual("6", doc.getBa10qto());
		igual("33", doc.getBa10plancomp());
		igual("33", doc.getBa10plantotal());
		igual("33", doc.getBa10realtotal());
		igual("5.5", doc.getBa10planunit());
		igual("5.5", doc.getBa10realunit());
		igual("6", RootDAO.factory.getBa011DAO().get(linha.getBa011id()).getBa011destprod());
	}
}
