package sam.business.scq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb103;

public class SCQBOTest {

	@BeforeAll
	static void banco() throws Exception {
		SistemaTeste.instalar();
	}

	static Aa30 usuario(String login) throws Exception {
		SistemaTeste.usuario(login, "x", null);
		return RootDAO.factory.getAa30DAO().findByUniqueKey(login);
	}

	static String aprovacoes(Long ficha) {
		TreeSet<String> r = new TreeSet<>();
		for (Bb103 a : RootDAO.factory.getBb10DAO().get(ficha).getBb103s())
			r.add(a.getAa30().getAa30user().substring(0, 1) + (a.getBb103data() == null ? " pendente" : " aprovada"));
		return r.toString();
	}

	/** a ficha fica aprovada quando todas as aprovações têm data; quem aprova por outro assume a aprovação dele; desaprovar limpa as datas */
	@Test
	public void aprovacaoDaFichaDeInspecao() throws Exception {
		long n = System.nanoTime() % 1000000;
		Aa30 ana = usuario("A" + n), bia = usuario("B" + n), caio = usuario("C" + n);
		Bb10 ficha = new Bb10();
		ficha.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		ficha.setBb10num((int) n);
		ficha.setBb10data(new Date());
		for (Aa30 u : List.of(ana, bia)) {
			Bb103 a = new Bb103();
			a.setAa30(u);
			ficha.addToBb103s(a);
		}
		RootDAO.factory.getBb10DAO().save(ficha);
		SCQBO bo = ProcessoMultitec.factory.getSCQBO();
		bo.aprovarFichaInspecao(ficha, ana, ana);
		assertEquals("[A aprovada, B pendente]", aprovacoes(ficha.getBb10id()));
		assertNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
		bo.aprovarFichaInspecao(ficha, bia, caio);
		assertEquals("[A aprovada, C aprovada]", aprovacoes(ficha.getBb10id()));
		assertNotNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
		bo.desaprovarFichasInspecao(List.of(ficha.getBb10id()));
		assertEquals("[A pendente, C pendente]", aprovacoes(ficha.getBb10id()));
		assertNull(RootDAO.factory.getBb10DAO().get(ficha.getBb10id()).getBb10dtaprovdata());
	}
}
