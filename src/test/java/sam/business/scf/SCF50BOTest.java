package sam.business.scf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cadastro.Ab80;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.MultiKeyMap;
import sam.types.Decimal;
import sam.vo.scf.Da02;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;

/** Contratos: documentos financeiros das parcelas. */
public class SCF50BOTest {

	static Ab80 cliente;

	@BeforeAll
	static void banco() throws Exception {
		Financeiro.instalar();
		cliente = Financeiro.entidade("Cliente de contrato");
	}

	static Da30 contrato(String codigo) throws Exception {
		Da30 c = new Da30();
		c.setAa65(cliente.getAa65());
		c.setDa30codigo(codigo);
		c.setDa30tipo(0);
		c.setAb80(cliente);
		c.setDa30data(Financeiro.data(2024, 1, 2));
		c.setDa30valor(new Decimal(300));
		Da303 item = new Da303();
		item.setDa30(c);
		item.setAb20(Financeiro.cc);
		item.setDa303valor(new Decimal(300));
		Da3031 n = new Da3031();
		n.setDa303(item);
		n.setAb40(Financeiro.nat);
		n.setDa3031valor(new Decimal(300));
		item.addToDa3031s(n);
		c.addToDa303s(item);
		RootDAO.factory.getDa30DAO().saveOrUpdate(c);
		return c;
	}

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
		Da30 c = contrato("CT" + System.nanoTime() % 100000);
		MultiKeyMap m = new MultiKeyMap("da30, emissao, novoVcto, vctoOriginal, valor");
		parcela(m, "A1", c, Financeiro.data(2024, 2, 10), 100);
		parcela(m, "A2", c, Financeiro.data(2024, 3, 10), 200);
		ProcessoMultitec.factory.getSCF5013BO().gerarDocumentos(m, true, Financeiro.receber, "Contrato", Financeiro.tipo, Financeiro.portador,
				Financeiro.operacao, "Contrato", false);
		Da02 d1 = RootDAO.factory.getDa02DAO().get(RootDAO.factory.getDa304DAO().findByUniqueKey(c.getDa30id(), Financeiro.data(2024, 2, 10)).getDa02().getDa02id());
		Da02 d2 = RootDAO.factory.getDa02DAO().get(RootDAO.factory.getDa304DAO().findByUniqueKey(c.getDa30id(), Financeiro.data(2024, 3, 10)).getDa02().getDa02id());
		assertEquals(d1.getDa02num() + 1, d2.getDa02num().intValue());
		assertEquals("0", d2.getDa02parcela());
		assertEquals(0, d2.getDa02valor().compareTo(200.0));
		assertEquals(Financeiro.data(2024, 3, 10), d2.getDa02dtvcton());
	}
}
