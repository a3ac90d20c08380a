package sam.vo.sce.base;

import sam.types.EntidadeMultitec;

/*
 * Fields and accessors for the value slots 101 to 115 (pi, tam and cd parts).
 * The setters record changes through informeAlteracao once the entity has an id.
 */
public abstract class Bc04Base extends EntidadeMultitec {
  protected Integer bc04vlr101tam;
  protected Integer bc04vlr101cd;
  protected Integer bc04vlr102pi;
  protected Integer bc04vlr102tam;
  protected Integer bc04vlr102cd;
  protected Integer bc04vlr103pi;
  protected Integer bc04vlr103tam;
  protected Integer bc04vlr103cd;
  protected Integer bc04vlr104pi;
  protected Integer bc04vlr104tam;
  protected Integer bc04vlr104cd;
  protected Integer bc04vlr105pi;
  protected Integer bc04vlr105tam;
  protected Integer bc04vlr105cd;
  protected Integer bc04vlr106pi;
  protected Integer bc04vlr106tam;
  protected Integer bc04vlr106cd;
  protected Integer bc04vlr107pi;
  protected Integer bc04vlr107tam;
  protected Integer bc04vlr107cd;
  protected Integer bc04vlr108pi;
  protected Integer bc04vlr108tam;
  protected Integer bc04vlr108cd;
  protected Integer bc04vlr109pi;
  protected Integer bc04vlr109tam;
  protected Integer bc04vlr109cd;
  protected Integer bc04vlr110pi;
  protected Integer bc04vlr110tam;
  protected Integer bc04vlr110cd;
  protected Integer bc04vlr111pi;
  protected Integer bc04vlr111tam;
  protected Integer bc04vlr111cd;
  protected Integer bc04vlr112pi;
  protected Integer bc04vlr112tam;
  protected Integer bc04vlr112cd;
  protected Integer bc04vlr113pi;
  protected Integer bc04vlr113tam;
  protected Integer bc04vlr113cd;
  protected Integer bc04vlr114pi;
  protected Integer bc04vlr114tam;
  protected Integer bc04vlr114cd;
  protected Integer bc04vlr115pi;
  protected Integer bc04vlr115tam;
  protected Integer bc04vlr115cd;

  public Integer getBc04vlr101tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr101tam;
  };

  public void setBc04vlr101tam(Integer bc04vlr101tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr101tam, bc04vlr101tam))
        informeAlteracao(366);
    }
    this.bc04vlr101tam = bc04vlr101tam;
  }

  public Integer getBc04vlr101cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr101cd;
  };

  public void setBc04vlr101cd(Integer bc04vlr101cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr101cd, bc04vlr101cd))
        informeAlteracao(367);
    }
    this.bc04vlr101cd = bc04vlr101cd;
  }

  public Integer getBc04vlr102pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102pi;
  };

  public void setBc04vlr102pi(Integer bc04vlr102pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102pi, bc04vlr102pi))
        informeAlteracao(368);
    }
    this.bc04vlr102pi = bc04vlr102pi;
  }

  public Integer getBc04vlr102tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102tam;
  };

  public void setBc04vlr102tam(Integer bc04vlr102tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102tam, bc04vlr102tam))
        informeAlteracao(369);
    }
    this.bc04vlr102tam = bc04vlr102tam;
  }

  public Integer getBc04vlr102cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102cd;
  };

  public void setBc04vlr102cd(Integer bc04vlr102cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102cd, bc04vlr102cd))
        informeAlteracao(370);
    }
    this.bc04vlr102cd = bc04vlr102cd;
  }

  public Integer getBc04vlr103pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103pi;
  };

  public void setBc04vlr103pi(Integer bc04vlr103pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103pi, bc04vlr103pi))
        informeAlteracao(371);
    }
    this.bc04vlr103pi = bc04vlr103pi;
  }

  public Integer getBc04vlr103tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103tam;
  };

  public void setBc04vlr103tam(Integer bc04vlr103tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103tam, bc04vlr103tam))
        informeAlteracao(372);
    }
    this.bc04vlr103tam = bc04vlr103tam;
  }

  public Integer getBc04vlr103cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103cd;
  };

  public void setBc04vlr103cd(Integer bc04vlr103cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103cd, bc04vlr103cd))
        informeAlteracao(373);
    }
    this.bc04vlr103cd = bc04vlr103cd;
  }

  public Integer getBc04vlr104pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104pi;
  };

  public void setBc04vlr104pi(Integer bc04vlr104pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104pi, bc04vlr104pi))
        informeAlteracao(374);
    }
    this.bc04vlr104pi = bc04vlr104pi;
  }

  public Integer getBc04vlr104tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104tam;
  };

  public void setBc04vlr104tam(Integer bc04vlr104tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104tam, bc04vlr104tam))
        informeAlteracao(375);
    }
    this.bc04vlr104tam = bc04vlr104tam;
  }

  public Integer getBc04vlr104cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104cd;
  };

  public void setBc04vlr104cd(Integer bc04vlr104cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104cd, bc04vlr104cd))
        informeAlteracao(376);
    }
    this.bc04vlr104cd = bc04vlr104cd;
  }

  public Integer getBc04vlr105pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105pi;
  };

  public void setBc04vlr105pi(Integer bc04vlr105pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105pi, bc04vlr105pi))
        informeAlteracao(377);
    }
    this.bc04vlr105pi = bc04vlr105pi;
  }

  public Integer getBc04vlr105tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105tam;
  };

  public void setBc04vlr105tam(Integer bc04vlr105tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105tam, bc04vlr105tam))
        informeAlteracao(378);
    }
    this.bc04vlr105tam = bc04vlr105tam;
  }

  public Integer getBc04vlr105cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105cd;
  };

  public void setBc04vlr105cd(Integer bc04vlr105cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105cd, bc04vlr105cd))
        informeAlteracao(379);
    }
    this.bc04vlr105cd = bc04vlr105cd;
  }

  public Integer getBc04vlr106pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106pi;
  };

  public void setBc04vlr106pi(Integer bc04vlr106pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106pi, bc04vlr106pi))
        informeAlteracao(380);
    }
    this.bc04vlr106pi = bc04vlr106pi;
  }

  public Integer getBc04vlr106tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106tam;
  };

  public void setBc04vlr106tam(Integer bc04vlr106tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106tam, bc04vlr106tam))
        informeAlteracao(381);
    }
    this.bc04vlr106tam = bc04vlr106tam;
  }

  public Integer getBc04vlr106cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106cd;
  };

  public void setBc04vlr106cd(Integer bc04vlr106cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106cd, bc04vlr106cd))
        informeAlteracao(382);
    }
    this.bc04vlr106cd = bc04vlr106cd;
  }

  public Integer getBc04vlr107pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107pi;
  };

  public void setBc04vlr107pi(Integer bc04vlr107pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107pi, bc04vlr107pi))
        informeAlteracao(383);
    }
    this.bc04vlr107pi = bc04vlr107pi;
  }

  public Integer getBc04vlr107tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107tam;
  };

  public void setBc04vlr107tam(Integer bc04vlr107tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107tam, bc04vlr107tam))
        informeAlteracao(384);
    }
    this.bc04vlr107tam = bc04vlr107tam;
  }

  public Integer getBc04vlr107cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107cd;
  };

  public void setBc04vlr107cd(Integer bc04vlr107cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107cd, bc04vlr107cd))
        informeAlteracao(385);
    }
    this.bc04vlr107cd = bc04vlr107cd;
  }

  public Integer getBc04vlr108pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108pi;
  };

  public void setBc04vlr108pi(Integer bc04vlr108pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108pi, bc04vlr108pi))
        informeAlteracao(386);
    }
    this.bc04vlr108pi = bc04vlr108pi;
  }

  public Integer getBc04vlr108tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108tam;
  };

  public void setBc04vlr108tam(Integer bc04vlr108tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108tam, bc04vlr108tam))
        informeAlteracao(387);
    }
    this.bc04vlr108tam = bc04vlr108tam;
  }

  public Integer getBc04vlr108cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108cd;
  };

  public void setBc04vlr108cd(Integer bc04vlr108cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108cd, bc04vlr108cd))
        informeAlteracao(388);
    }
    this.bc04vlr108cd = bc04vlr108cd;
  }

  public Integer getBc04vlr109pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109pi;
  };

  public void setBc04vlr109pi(Integer bc04vlr109pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109pi, bc04vlr109pi))
        informeAlteracao(389);
    }
    this.bc04vlr109pi = bc04vlr109pi;
  }

  public Integer getBc04vlr109tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109tam;
  };

  public void setBc04vlr109tam(Integer bc04vlr109tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109tam, bc04vlr109tam))
        informeAlteracao(390);
    }
    this.bc04vlr109tam = bc04vlr109tam;
  }

  public Integer getBc04vlr109cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109cd;
  };

  public void setBc04vlr109cd(Integer bc04vlr109cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109cd, bc04vlr109cd))
        informeAlteracao(391);
    }
    this.bc04vlr109cd = bc04vlr109cd;
  }

  public Integer getBc04vlr110pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110pi;
  };

  public void setBc04vlr110pi(Integer bc04vlr110pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110pi, bc04vlr110pi))
        informeAlteracao(392);
    }
    this.bc04vlr110pi = bc04vlr110pi;
  }

  public Integer getBc04vlr110tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110tam;
  };

  public void setBc04vlr110tam(Integer bc04vlr110tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110tam, bc04vlr110tam))
        informeAlteracao(393);
    }
    this.bc04vlr110tam = bc04vlr110tam;
  }

  public Integer getBc04vlr110cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110cd;
  };

  public void setBc04vlr110cd(Integer bc04vlr110cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110cd, bc04vlr110cd))
        informeAlteracao(394);
    }
    this.bc04vlr110cd = bc04vlr110cd;
  }

  public Integer getBc04vlr111pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111pi;
  };

  public void setBc04vlr111pi(Integer bc04vlr111pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111pi, bc04vlr111pi))
        informeAlteracao(395);
    }
    this.bc04vlr111pi = bc04vlr111pi;
  }

  public Integer getBc04vlr111tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111tam;
  };

  public void setBc04vlr111tam(Integer bc04vlr111tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111tam, bc04vlr111tam))
        informeAlteracao(396);
    }
    this.bc04vlr111tam = bc04vlr111tam;
  }

  public Integer getBc04vlr111cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111cd;
  };

  public void setBc04vlr111cd(Integer bc04vlr111cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111cd, bc04vlr111cd))
        informeAlteracao(397);
    }
    this.bc04vlr111cd = bc04vlr111cd;
  }

  public Integer getBc04vlr112pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112pi;
  };

  public void setBc04vlr112pi(Integer bc04vlr112pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112pi, bc04vlr112pi))
        informeAlteracao(398);
    }
    this.bc04vlr112pi = bc04vlr112pi;
  }

  public Integer getBc04vlr112tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112tam;
  };

  public void setBc04vlr112tam(Integer bc04vlr112tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112tam, bc04vlr112tam))
        informeAlteracao(399);
    }
    this.bc04vlr112tam = bc04vlr112tam;
  }

  public Integer getBc04vlr112cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112cd;
  };

  public void setBc04vlr112cd(Integer bc04vlr112cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112cd, bc04vlr112cd))
        informeAlteracao(400);
    }
    this.bc04vlr112cd = bc04vlr112cd;
  }

  public Integer getBc04vlr113pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113pi;
  };

  public void setBc04vlr113pi(Integer bc04vlr113pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113pi, bc04vlr113pi))
        informeAlteracao(401);
    }
    this.bc04vlr113pi = bc04vlr113pi;
  }

  public Integer getBc04vlr113tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113tam;
  };

  public void setBc04vlr113tam(Integer bc04vlr113tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113tam, bc04vlr113tam))
        informeAlteracao(402);
    }
    this.bc04vlr113tam = bc04vlr113tam;
  }

  public Integer getBc04vlr113cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113cd;
  };

  public void setBc04vlr113cd(Integer bc04vlr113cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113cd, bc04vlr113cd))
        informeAlteracao(403);
    }
    this.bc04vlr113cd = bc04vlr113cd;
  }

  public Integer getBc04vlr114pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114pi;
  };

  public void setBc04vlr114pi(Integer bc04vlr114pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114pi, bc04vlr114pi))
        informeAlteracao(404);
    }
    this.bc04vlr114pi = bc04vlr114pi;
  }

  public Integer getBc04vlr114tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114tam;
  };

  public void setBc04vlr114tam(Integer bc04vlr114tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114tam, bc04vlr114tam))
        informeAlteracao(405);
    }
    this.bc04vlr114tam = bc04vlr114tam;
  }

  public Integer getBc04vlr114cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114cd;
  };

  public void setBc04vlr114cd(Integer bc04vlr114cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114cd, bc04vlr114cd))
        informeAlteracao(406);
    }
    this.bc04vlr114cd = bc04vlr114cd;
  }

  public Integer getBc04vlr115pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115pi;
  };

  public void setBc04vlr115pi(Integer bc04vlr115pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115pi, bc04vlr115pi))
        informeAlteracao(407);
    }
    this.bc04vlr115pi = bc04vlr115pi;
  }

  public Integer getBc04vlr115tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115tam;
  };

  public void setBc04vlr115tam(Integer bc04vlr115tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115tam, bc04vlr115tam))
        informeAlteracao(408);
    }
    this.bc04vlr115tam = bc04vlr115tam;
  }

  public Integer getBc04vlr115cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115cd;
  };

  public void setBc04vlr115cd(Integer bc04vlr115cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115cd, bc04vlr115cd))
        informeAlteracao(409);
    }
    this.bc04vlr115cd = bc04vlr115cd;
  }
}
