/*
 * Supplies the serializer used while reading the XML. Its loadPelaChaveUnica override maps an
 * entity name to one DAO lookup through the shared RootDAO.factory. The entity passed in only
 * supplies its key fields. The object handed back is whatever the DAO finds, so the caller gets
 * the local record rather than the parsed one. Each call of getSerializadorXML builds a new
 * anonymous instance, and that instance keeps no state between lookups.
 */
package sam.business.srf;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa66;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa85;
import cadastro.Ab10;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab31;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab38;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.scf.Da40;
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea40;

/**
 * Importação do XML de documentos gerado pelo SRF0210.
 */
public class SRF0211BO extends ProcessoMultitec {

	/**
	 * Serializador que troca cada entidade referenciada no XML (gravada só com as chaves pelo
	 * SRF0210) pelo registro do cadastro com a mesma chave única; null quando não existe.
	 */
	public SerializadorXML getSerializadorXML() {
		// The anonymous class has no fields, so one instance can serve any number of lookups in
		// any order.
		return new SerializadorXML() {
			@Override
			public EntidadeMultitec loadPelaChaveUnica(String nome, EntidadeMultitec e) {
				// Upper-casing the name makes the match case-insensitive, so "ab18" and "Ab18"
				// both reach case "AB18". A null name throws NullPointerException here. The cast
				// in each case assumes e is the class the name points to; a mismatched pair, such
				// as "AB18" with an Ab15, fails with ClassCastException.
				switch (nome.toUpperCase()) {
					case "AB18": return RootDAO.factory.getAb18DAO().findByUniqueKey(((Ab18)e).getAb18codigo());
					case "AB15": return RootDAO.factory.getAb15DAO().findByUniqueKey(((Ab15)e).getAb15codigo());
					// AB80 is the only case resolved through findByCodigo instead of
					// findByUniqueKey, but it still looks up by the single code field.
					case "AB80": return RootDAO.factory.getAb80DAO().findByCodigo(((Ab80)e).getAb80codigo());
					case "AB60": return RootDAO.factory.getAb60DAO().findByUniqueKey(((Ab60)e).getAb60codigo());
					case "AB31": return RootDAO.factory.getAb31DAO().findByUniqueKey(((Ab31)e).getAb31codigo());
					case "AB38": return RootDAO.factory.getAb38DAO().findByUniqueKey(((Ab38)e).getAb38codigo());
					// AB19 uses a two-part key, grupo and then codigo, passed in that order.
					case "AB19": return RootDAO.factory.getAb19DAO().findByUniqueKey(((Ab19)e).getAb19grupo(), ((Ab19)e).getAb19codigo());
					// EA30 is found by serie and coo together rather than by a single code.
					case "EA30": return RootDAO.factory.getEa30DAO().findByUniqueKey(((Ea30)e).getEa30serie(), ((Ea30)e).getEa30coo());
					case "AA70": return RootDAO.factory.getAa70DAO().findByUniqueKey(((Aa70)e).getAa70codigo());
					case "AB14": return RootDAO.factory.getAb14DAO().findByUniqueKey(((Ab14)e).getAb14codigo());
					case "DA40": return RootDAO.factory.getDa40DAO().findByUniqueKey(((Da40)e).getDa40codigo());
					case "AB45": return RootDAO.factory.getAb45DAO().findByUniqueKey(((Ab45)e).getAb45codigo());
					// AB50 also needs two values, mps first and then codigo.
					case "AB50": return RootDAO.factory.getAb50DAO().findByUniqueKey(((Ab50)e).getAb50mps(), ((Ab50)e).getAb50codigo());
					case "AB54": return RootDAO.factory.getAb54DAO().findByUniqueKey(((Ab54)e).getAb54codigo());
					case "AB10": return RootDAO.factory.getAb10DAO().findByUniqueKey(((Ab10)e).getAb10codigo());
					case "AB55": return RootDAO.factory.getAb55DAO().findByUniqueKey(((Ab55)e).getAb55codigo());
					case "AB13": return RootDAO.factory.getAb13DAO().findByUniqueKey(((Ab13)e).getAb13codigo());
					case "AB20": return RootDAO.factory.getAb20DAO().findByUniqueKey(((Ab20)e).getAb20codigo());
					case "AB40": return RootDAO.factory.getAb40DAO().findByUniqueKey(((Ab40)e).getAb40codigo());
					case "AB36": return RootDAO.factory.getAb36DAO().findByUniqueKey(((Ab36)e).getAb36codigo());
					case "AB37": return RootDAO.factory.getAb37DAO().findByUniqueKey(((Ab37)e).getAb37codigo());
					case "AB17": return RootDAO.factory.getAb17DAO().findByUniqueKey(((Ab17)e).getAb17codigo());
					case "AB16": return RootDAO.factory.getAb16DAO().findByUniqueKey(((Ab16)e).getAb16codigo());
					case "AB21": return RootDAO.factory.getAb21DAO().findByUniqueKey(((Ab21)e).getAb21codigo());
					case "AB11": return RootDAO.factory.getAb11DAO().findByUniqueKey(((Ab11)e).getAb11codigo());
					// A city needs two lookups. Its key includes the id of its state, and the id
					// read from the XML is not used. So the state is first resolved locally by its
					// UF, and the city is then searched with that state's local id plus the city
					// name.
					case "AA601": {
						Aa601 cidade = (Aa601)e;
						// When the parsed city carries no state, null is passed as the UF.
						Aa60 estado = RootDAO.factory.getAa60DAO().findByUniqueKey(cidade.getAa60() != null ? cidade.getAa60().getAa60uf() : null);
						// If no state was found, the city search runs with a null state id and the
						// parsed name.
						return RootDAO.factory.getAa601DAO().findByUniqueKey(estado != null ? estado.getAa60id() : null, cidade.getAa601nome());
					}
					case "AA60": return RootDAO.factory.getAa60DAO().findByUniqueKey(((Aa60)e).getAa60uf());
					case "AA62": return RootDAO.factory.getAa62DAO().findByUniqueKey(((Aa62)e).getAa62cep());
					case "AA64": return RootDAO.factory.getAa64DAO().findByUniqueKey(((Aa64)e).getAa64nome());
					case "AA66": return RootDAO.factory.getAa66DAO().findByUniqueKey(((Aa66)e).getAa66codigo());
					case "AA85": return RootDAO.factory.getAa85DAO().findByUniqueKey(((Aa85)e).getAa85codigo());
					case "EA40": return RootDAO.factory.getEa40DAO().findByUniqueKey(((Ea40)e).getEa40num());
					// Any name not listed returns the parsed entity unchanged, so types without a
					// lookup keep exactly the data read from the XML.
					default: return e;
				}
			}
		};
	}
}
